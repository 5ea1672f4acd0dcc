/*
 * Maps lineup position codes to a short label and styles the label's TextView to match.
 */
package com.rennevan.goalon.constants;

import android.widget.TextView;

import com.rennevan.goalon.R;

/**
 * DESC：足球队伍的球员位置
 **/

public class FootballPlayPosition {
    public static final int Unknown = 0;
    public static final int Goalkeeper = 1;
    public static final int Defender = 2;
    public static final int Midfielder = 3;
    public static final int Attacker = 4;
    public static final int Substituter = 5;
    public static final int Player = 6;

    /**
     * Sets the goalkeeper background first, so Unknown, Goalkeeper and any unmatched code,
     * including Substituter and Player, keep it; only Defender, Midfielder and Attacker replace
     * it. Every code except 1 to 4 returns "SUB", e.g. 3 gives "MID" with the mid background.
     * textView must be non-null because it is used before the switch.
     */
    public static String getPlayPosition(int playPosition,TextView textView) {
        String pos = "SUB";
        textView.setBackgroundResource(R.drawable.shape_lineups_bg_gk);

        switch (playPosition) {

            case Unknown:
                pos = "SUB";
                break;

            case Goalkeeper:
                pos = "GK";

                break;

            case Defender:
                pos = "DEF";
                textView.setBackgroundResource(R.drawable.shape_lineups_bg_def);

                break;

            case Midfielder:
                pos = "MID";
                textView.setBackgroundResource(R.drawable.shape_lineups_bg_mid);

                break;

            case Attacker:
                pos = "FWD";
                textView.setBackgroundResource(R.drawable.shape_lineups_bg_fwd);

                break;

            default:
                break;
        }

        return pos;
    }
}
