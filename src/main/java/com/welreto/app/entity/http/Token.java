/*
 * Holds one typed key; toString joins the two fields, for example face_token=v.
 */
package com.welreto.app.entity.http;

/**
 * 接口下发的密钥，type 如 human_token、texiao_token、face_token
 */
public class Token {
    public String type;
    public String value;

    @Override
    public String toString() {
        return type + "=" + value;
    }
}
