/*
 * Empty common base type, extended by CommonController.
 */
package com.valvaren.rop.mobile.controller;

public abstract class BaseController {
}
