/*
 * Names the app-internal events as string constants in an interface, whose fields are implicitly
 * public static final and so are compile-time constants copied into every class that uses them;
 * changing a value means recompiling those users. Values mix upper- and lower-case styles and
 * matching is by exact string, so code should refer to the constant rather than retype its text.
 */
package com.rennevan.goalon.constants;

/**
 * event type
 */

public interface EventType {

    String MISSION_TASKS_READ_EVENT = "MISSION_TASKS_READ_EVENT";
    String MISSION_DAILY_READ_EVENT = "MISSION_DAILY_READ_EVENT";
    String FEEDBACK_HISTORY_READ_EVENT = "FEEDBACK_HISTORY_READ_EVENT";
    String UPDATE_MAIN_COINS_EVENT = "UPDATE_MAIN_COINS_EVENT";
    String NOTICE_AWARD_EVENT = "NOTICE_AWARD_EVENT";
    String JUMP_STORE = "JUMP_STORE";

    /**
     * This group uses lower-case values, unlike the upper-case group above.
     */
    String UPDATE_HEAD_IMAGE_EVENT = "update_head_image_event";
    String SET_FRAME_EVENT = "set_frame_event";
    String UPDATE_FRAME_EVENT = "update_frame_event";
    String UPDATE_USER_INFO_SUCCESS_EVENT = "update_user_info_success_event";
    String UPDATE_USER_INFO_EVENT = "update_user_info_event";
    String INVITE_FRIENDS_EVENT = "invite_friends_event";
    String INVITE_RECORD_EVENT = "invite_record_event";
    String MISSION_RED_POINT_EVENT = "mission_red_point_event";

    String SUPER_PICK_CHOOSE_NUMS_EVENT = "SUPER_PICK_CHOOSE_NUMS_EVENT";

    String BUY_HEAD_IMAGE_EVENT = "buy_head_image_event";

    String ADD_WITHDRAW_NEW_CARD = "ADD_WITHDRAW_NEW_CARD";
    String CHANGE_ADDRESS_EVENT = "change_address_event";
    String EXCHANGE_SHARE_EVENT = "exchange_share_event";

    //edit address event
    String EDIT_ADDRESS_EVENT = "edit_address_event";
    String EDIT_ADDRESS_SUCCESS_EVENT = "edit_address_success_event";

    String RESET_MAIN_REFRESH_INFO_TIME = "RESET_MAIN_REFRESH_INFO_TIME";
    //语言切换事件
    String SWITCH_LANGUAGE_EVENT = "SWITCH_LANGUAGE_EVENT";

    String VERSION_CHECK_SUCCESS = "VERSION_CHECK_SUCCESS";
    /**
     * The value drops the _EVENT suffix the constant name carries, so the text
     * "PROMOTION_COUNT_DOW_TIME" is what gets compared.
     */
    String PROMOTION_COUNT_DOW_TIME_EVENT = "PROMOTION_COUNT_DOW_TIME";
    String PROMOTION_FINISH_EVENT = "PROMOTION_FINISH_EVENT";
    //guide
    String GUIDE_SUCCESS_EVENT = "GUIDE_SUCCESS_EVENT";
    String GUIDE_CUP_EVENT = "GUIDE_CUP_EVENT";
    String GUIDE_LOTTO_SUCCESS_EVENT = "GUIDE_LOTTO_SUCCESS_EVENT";

    String SUPER_LOTTO_REMOVE_BTN = "SUPER_LOTTO_REMOVE_BTN";
    String SUPER_LOTTO_CAN_PLAY = "SUPER_LOTTO_CAN_PLAY";
    String SUPER_LOTTO_LUCKY_DIP = "SUPER_LOTTO_LUCKY_DIP";
    String SUPER_LOTTO_COUNT_DOWN_TIME_END = "SUPER_LOTTO_COUNT_DOWN_TIME_END";

    //paytm event
    String PAYTM_RECHARGE_EVENT = "PAYTM_RECHARGE_EVENT";

    String APP_INSTALL_UNINSTALL_EVENT = "APP_INSTALL_UNINSTALL_EVENT";
}
