/*
 * Serves a club's home-page data. It looks up the club and its statistics by the id carried on the
 * request, copies selected fields into a map, and wraps the map in a success response. There is no
 * try/catch, so exceptions from the club service propagate to the framework.
 */
package com.valvaren.rop.common.controller;

import com.appleframework.rop.annotation.ServiceMethod;
import com.appleframework.rop.annotation.ServiceMethodBean;
import com.valvaren.rop.mobile.controller.BaseController;
import com.valvaren.rop.mobile.request.Request;
import com.valvaren.rop.mobile.response.Response;
import com.valvaren.rop.mobile.util.LogUtil;
import com.mycompany.club.dto.UnionClubStatisticsDto;
import com.mycompany.club.entity.UnionClub;
import com.mycompany.club.service.UnionClubService;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 商家俱乐部模块
 *
 *
 */
@ServiceMethodBean(version = "1.0", group = "ly.shop", groupTitle = "商家俱乐部模块")
public class ShopController extends BaseController {

    private static final Logger LOG = LogUtil.get();

    @Autowired
    private UnionClubService unionClubService;

    /**
     * 俱乐部首页信息
     * @param request
     * @return Response<Map<String, Object>>
     */
    @ServiceMethod(method = "ly.shop.index", title = "俱乐部首页信息")
    public Response<Map<String, Object>> index(Request request) {
        // Logs the whole request object as the input before any lookup.
        LOG.info("[俱乐部首页]查询首页信息，入参:{}", request);

        Map<String, Object> dataMap = new HashMap<>();
        // The same clubId drives both the detail lookup and the statistics lookup.
        Long clubId = request.getClubId();
        UnionClub unionClub = unionClubService.findUnionClubAndDetail(clubId);
        // The map keys are the names the client reads. The club supplies id, name, indexImageUrl,
        // body and qrCodeUrl, and the statistics below add userCount and income.
        dataMap.put("id",unionClub.getId());
        dataMap.put("name", unionClub.getName());
        dataMap.put("indexImageUrl", unionClub.getIndexImageUrl());
        dataMap.put("body", unionClub.getBody());
        dataMap.put("qrCodeUrl", unionClub.getQrCodeUrl());

        UnionClubStatisticsDto statisticsDto = unionClubService.findClubStatistics(clubId);
        dataMap.put("userCount", statisticsDto.getUserCount());
        dataMap.put("income", statisticsDto.getIncome());

        return Response.success(dataMap);
    }


}
