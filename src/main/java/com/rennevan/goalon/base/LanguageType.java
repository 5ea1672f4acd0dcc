/*
 * Chooses the app's display locale from a saved preference or, failing that, the system locale,
 * applies it to a new configuration context and saves the choice back. initLanguage must run first
 * when the SpUtil store may be absent, because switchLanguage and getSaveLanguage read
 * BaseApplication.getSpUtil() without checking it. Every switch persists a language tag, so later
 * launches prefer the saved value over the system one. getLanguageList marks its picker entries
 * from the same saved-or-system code.
 */
package com.rennevan.goalon.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.rennevan.goalon.utils.SpUtil;
import com.rennevan.goalon.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageType {
    private static final String EN_GB = "en-GB"; //英式英语
    private static final String EN_US = "en-US"; //美式英语
    private static final String pt_BR = "pt-BR"; //巴西语
    private static final String ZH_HK = "zh-HK"; //中文繁体
    private static final String ZH_CN = "zh-CN"; //中文
    private static final String ja_JP = "ja-JP"; //日本话
    private static final String th_TH = "th-TH"; //泰国话
    private static final String vi_VN = "vi-VN"; //越语
    private static final String es = "es"; //西班牙语

    /**
     * Preference key for the tag saved by switchLanguage; an empty value means nothing has been
     * saved.
     */
    public static final String LANGUAGE_SAVE_KEY = "LANGUAGE_SAVE_KEY"; //保存语言的key

    /**
     * Selection uses substring tests on the saved-or-system code: "zh-CN" or "zh-TW" contains "zh"
     * and selects the Chinese entry, while "en-US" or "fr-FR" falls through to English. Only the
     * English and Chinese entries are added, in that order.
     */
    public static List<LanguageModel> getLanguageList(Context mContext) {
        List<LanguageModel> languageList = new ArrayList<>();
        String currentLanguage = getSaveLanguage(mContext);
        Log.e("mytest", "currentLanguage = " + currentLanguage);
        LanguageModel model1 = new LanguageModel(EN_GB,"English");
        LanguageModel model2 = new LanguageModel(es,"España");
        LanguageModel model3 = new LanguageModel(ZH_CN,"中文");

        if (currentLanguage.contains(es)) {
            model2.setSelector(true);
        }else if (currentLanguage.contains("zh")) {
            model3.setSelector(true);
        }else {
            model1.setSelector(true);
        }
        languageList.add(model1);
        languageList.add(model3);
        return languageList;
    }

    /**
     * A picker row: code holds the language code, name the label shown, and selector marks the
     * active entry; selector starts false.
     */
    public static class LanguageModel {
        private boolean selector;
        private String name;
        private String code;

        public LanguageModel(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }

    /**
     * SpUtil is created here if absent, because switchLanguage saves through it.
     */
    public static Context initLanguage(Context context) {
        if (BaseApplication.getSpUtil() == null) {
            BaseApplication.setmSpUtil(new SpUtil(context));
        }
        //获取系统语言
        String language = getSystemLanguage(context);
        //获取保存的语言
        String saveLanguage = BaseApplication.getSpUtil().getString(LANGUAGE_SAVE_KEY, "");
        // A saved choice wins, so a language set through switchLanguage survives restarts and
        // changes to the system locale.
        if (!StringUtils.isEmpty(saveLanguage)) {
            language = saveLanguage;
        }
        return switchLanguage(language, context);
    }

    public static Context switchLanguage(String language, Context mContext) {
        Locale locale = Locale.UK;
        switch (language) {
            case EN_GB:
                locale = Locale.US;
                break;
            case EN_US:
                locale = Locale.US;
                break;
            case ZH_CN:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            // Once saved, this locale's tag is "zh-TW", not "zh-HK", so the next initLanguage
            // reaches the default branch and builds Locale("zh", "TW"), the same locale.
            case ZH_HK:
                locale = Locale.TRADITIONAL_CHINESE;
                break;
            case ja_JP:
                locale = Locale.JAPAN;
                break;
            default:
                // Unlisted codes are parsed by hand: "pt-BR" splits on the hyphen into
                // Locale("pt", "BR"), "zh_TW" splits on the underscore, and a bare "es" becomes
                // Locale("es") with no country.
                String[] parts;
                if (language.contains("-")) {
                    parts = language.split("-");
                } else {
                    parts = language.split("_");
                }
                if (parts.length > 1) {
                    locale = new Locale(parts[0], parts[1]);
                }else {
                    locale = new Locale(language);
                }

                break;
        }

        //创建Configuration
        Configuration config = mContext.getResources().getConfiguration();
        //使用Configuration执行语言更新
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later only the configuration is set before createConfigurationContext;
            // older releases also apply it to the existing Resources through updateConfiguration.
            config.setLocale(locale); //全局生效
        } else {
            config.locale = locale; //全局生效
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            mContext.getResources().updateConfiguration(config, dm);
        }
        // Resources looked up through the returned context use the new locale; the same context is
        // handed to BaseApplication.setContext.
        Context context = mContext.createConfigurationContext(config);//设置当前生效
        //保存语言更新
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // toLanguageTag() turns Locale.SIMPLIFIED_CHINESE into "zh-CN", which matches a case
            // above on the next start; before API 21 only the language, such as "zh", is kept,
            // which rebuilds as Locale("zh") without a country.
            BaseApplication.getSpUtil().putString(LANGUAGE_SAVE_KEY, locale.toLanguageTag());
        } else {
            BaseApplication.getSpUtil().putString(LANGUAGE_SAVE_KEY, locale.getLanguage());
        }
        BaseApplication.setContext(context);
        return context;
    }

    /**
     * Returns the saved code, or the system one when nothing is saved; SpUtil must already exist.
     */
    public static String getSaveLanguage(Context context) {
        //获取保存的语言
        String saveLanguage = BaseApplication.getSpUtil().getString(LANGUAGE_SAVE_KEY, "");
        if (StringUtils.isEmpty(saveLanguage)) {
            return getSystemLanguage(context);
        } else {
            return saveLanguage;
        }
    }

    public static String getSystemLanguage(Context mContext) {
        Locale systemLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            systemLocale = mContext.getResources().getConfiguration().getLocales().get(0); //获取应用语言
        } else {
            systemLocale = mContext.getResources().getConfiguration().locale; //获取应用语言
        }
        // Each check compares language and country together, so "en-AU" matches none and is
        // returned as its tag, while a zh_TW system locale matches TRADITIONAL_CHINESE and is
        // reported as "zh-HK".
        if (systemLocale.getLanguage().equals(Locale.UK.getLanguage()) && systemLocale.getCountry().equals(Locale.UK.getCountry())) {
            return EN_GB; //英式英语
        } else if (systemLocale.getLanguage().equals(Locale.US.getLanguage()) && systemLocale.getCountry().equals(Locale.US.getCountry())) {
            return EN_US; //美式英语
        } else if (systemLocale.getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage()) && systemLocale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
            return ZH_CN; //中文
        } else if (systemLocale.getLanguage().equals(Locale.TRADITIONAL_CHINESE.getLanguage()) && systemLocale.getCountry().equals(Locale.TRADITIONAL_CHINESE.getCountry())) {
            return ZH_HK; //中文繁体
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return systemLocale.toLanguageTag();
            } else {
                return systemLocale.getLanguage();
            }
        }
    }

}
