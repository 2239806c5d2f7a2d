/*
 * Stand-in for Umeng's app-exchange data service (an ad service, not served nor rebuilt): it holds
 * no apps.
 */
package com.umeng.newxp.controller;

public class ExchangeDataService {
}
