package com.rennevan.goalon.ui.activity;

/**
 * Terms of use and privacy policy (jumps 33 and 34): the web view screen showing the page named by
 * the DATA bundle's "url", with its back button.
 */
public class ProtocolActivity extends WebViewActivity {
}
