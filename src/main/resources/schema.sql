create table member_account (id bigint auto_increment primary key, app_key varchar, mobile varchar unique, password varchar,
	email varchar, nick_name varchar, reg_ip varchar, reg_login boolean, create_by varchar, update_by varchar);
create table union_club (id bigint primary key, name varchar, index_image_url varchar, body varchar, qr_code_url varchar);
create table union_club_order (club_id bigint, member_id bigint, amount decimal(12, 2));
insert into union_club values (1, '跑团', '/club/1.jpg', '周末跑', '/club/1-qr.png');
insert into union_club_order values (1, 1, 100.50), (1, 2, 20.00), (1, 1, 5.00);
