/*
 * Integer codes for three pick types: STRAIGHT 1, GROUP_3 2, GROUP_6 3.
 */
package com.rennevan.SuperLotto.constants;

public interface SuperPickType {
    int GROUP_3 = 2;
    int GROUP_6 = 3;
    int STRAIGHT = 1;
}
