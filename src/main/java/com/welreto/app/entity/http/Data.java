/*
 * Response payload holding a module number, a template, ad configurations, deep links and tokens.
 * toString prints only the tokens and the module.
 */
package com.welreto.app.entity.http;

import com.ad.core.ADConfig;

import java.util.List;

public class Data {

    public int module;

    public BackgroundTemplete tpldata;

    //常规广告
    public List<ADConfig> ad;

    public List<DpLink> dplink;

    //密钥
    public List<Token> bdtoken;

    /**
     * With two tokens and module 3, the output reads token:<first>token:<second>module:3, with no
     * separator between entries.
     */
    @Override
    public String toString(){
        StringBuilder builder = new StringBuilder();

        // A null bdtoken list is skipped, so the output then holds only the module.
        if (bdtoken != null) {
            for (Token token : bdtoken) {
                builder.append("token:" + token.toString());
            }
        }

        builder.append("module:" + module);

        return builder.toString();
    }
}
