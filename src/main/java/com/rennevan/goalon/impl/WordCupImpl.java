package com.rennevan.goalon.impl;

import com.rennevan.goalon.model.WordCupInfoModel;
import com.rennevan.goalon.model.WordCupTeamBetModel;
import com.rennevan.goalon.ui.views.WordCupIconLayout;

import java.util.List;

public interface WordCupImpl {
    interface WordCupView{
        /**
         * 返回当前时间
         * @param time 时间
         */
        void updateTime(long time);

        /**
         * 更新赛事信息
         * @param  model 赛事信息
         */
        void updateMatch(WordCupInfoModel model);

        /**
         * 更新新赛事信息
         * @param  model 赛事信息
         * @param  isMatchSoon 是否快要开赛(true下注时间已过)
         */
        void updateNewMatch(WordCupInfoModel model, boolean isMatchSoon);

        /**
         * 更新赛事结束详情信息
         * @param  model 赛事信息
         */
        void updateMatchFinish(WordCupInfoModel model);

        /**
         * 下注结束
         */
        void updateBetFinish();

        /**
         * 所有玩家
         * @param  val 更新后的列表
         */
        void updatePlayers(List<WordCupIconLayout.WordCupPlayPeople> val);

        /**
         * 详情下注
         * @param  val 当前下注
         */
        void teamBet(WordCupTeamBetModel val);

        /**
         * 下注成功
         * @param  amount 账户余额
         */
        void betSuccess(double amount);

        /**
         * 服务器错误
         */
        void updateNetWorkError();
        /**
         * 中奖信息
         * @param  title 大标题(中奖)
         * @param  betCount 下注金额
         */
        void showWinInfo(String title, int betCount);

        /**
         * 显示提示
         * @param  type 提示类型
         * @param  countDownTime 倒计时
         * @param  teamName 下注队名称
         */
        void showHint(int type,String countDownTime,String teamName);

        /**
         * 隐藏提示
         */
        void hideHint();

        /**
         * 添加一个玩家
         * @param  data
         */
        void addPlayerPeople(WordCupIconLayout.WordCupPlayPeople data);

        /**
         * 删除一个玩家
         * @param  data
         */
        void removePlayerPeople(WordCupIconLayout.WordCupPlayPeople data);
    }
}
