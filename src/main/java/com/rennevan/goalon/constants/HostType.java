/*
 * Integer codes selecting the server environment, starting from HOST_DEFINE at 0.
 */
package com.rennevan.goalon.constants;

public interface HostType {
    int HOST_DEFINE = 0;
    int HOST_DEV = 1;//开发环境
    int HOST_TEST = 2;//测试环境
}
