/*
 * Ball-position zone codes kept as numeric strings "0" to "7": five free-kick zones, with zone 3
 * split into left and right, then left and right CR zones; compare them with equals, not ==.
 */
package com.rennevan.goalon.constants;

/**
 * DESC：足球球的位置
 **/

public class BallPositionType {

    //任意球
    public static final String BallPosition_Zone_FK1 = "0";
    public static final String BallPosition_Zone_FK2 = "1";
    public static final String BallPosition_Zone_FK3L = "2";
    public static final String BallPosition_Zone_FK3R = "3";
    public static final String BallPosition_Zone_FK4 = "4";
    public static final String BallPosition_Zone_FK5 = "5";

    public static final String BallPosition_Zone_CR_L = "6";
    public static final String BallPosition_Zone_CR_R = "7";
}
