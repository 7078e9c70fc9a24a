/*
 * Process-wide singleton, created lazily with double-checked locking, that holds settings from the
 * server. setData spreads one Data object over tokens keyed by type, a background template, link
 * URLs, a module flag and ad configs keyed by keyad. Link URLs are also persisted through MMKV as
 * one space-joined string, which getDplink reads back. Only getInstance synchronizes, and except
 * for getDplink the maps and lists are handed out as the live objects.
 */
package com.welreto.app.data;

import android.util.ArrayMap;

import com.ad.core.ADConfig;
import com.basic.core.util.LogcatUtil;
import com.basic.core.util.MMKVUtil;
import com.welreto.app.entity.http.BackgroundTemplete;
import com.welreto.app.entity.http.Data;
import com.welreto.app.entity.http.DpLink;
import com.welreto.app.entity.http.Token;
import com.otaliastudios.cameraview.PictureResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * desc: 数据管理单例
 */
public class DataManager {
    private BackgroundTemplete backgroundTemplete;
    //0：显示 ；1： 隐藏
    private int module;
    private ArrayMap<String, String> tokenArrayMap = new ArrayMap<>();
    private ArrayMap<String, ADConfig> adMap = new ArrayMap<>();
    private List<String> dplink = new ArrayList<>();
    //观看广告的节点
    private List<Integer> watchNodeList = new ArrayList<>();
    //奖励广告的节点
    private List<Integer> rewardNodeList = new ArrayList<>();
    /**
     * volatile so that a thread passing the unlocked null check in getInstance sees a fully built
     * instance.
     */
    private static volatile DataManager sInstance;
    private PictureResult pictureResult;

    private DataManager() {

    }

    /**
     * data must be non-null. Tokens and ads are added on top of what is already held, and the
     * setters skip null or empty lists, so keys missing from a newer Data stay in place; tpldata
     * replaces the template even when it is null.
     */
    public void setData(Data data) {
        setTokenArrayMap(data.bdtoken);
        setBackgroundTemplete(data.tpldata);
        setDplink(data.dplink);
        setModule(data.module);
        putAds(data.ad);
    }

    public boolean moduleIsHide() {
        // Any value other than 1, including the default 0, counts as shown.
        return module == 1;

    }

    public void setModule(int module) {
        this.module = module;
    }

    public List<String> getDplink() {
        // The list is cleared and refilled from the stored string on each call, so the result
        // reflects what was last persisted; for example, the stored "a b " trims to "a b" and
        // splits into [a, b].
        dplink.clear();
        if (dplink.size() == 0) {
            String[] split = MMKVUtil.decodeString("dplink").trim().split(" ");
            if (split != null && split.length != 0) {
                dplink.addAll(Arrays.asList(split));
            }
        }
        // Returns a copy, so callers cannot change the cached list.
        return new ArrayList<>(dplink);
    }

    public void setDplink(List<DpLink> dplink) {
        List<String> linkArr = new ArrayList<>();
        // A null or empty list leaves both the stored string and the in-memory list unchanged.
        if (dplink == null || dplink.size() == 0) {
            return;
        }
        MMKVUtil.encode("dplink", "");
        StringBuilder stringBuilder = new StringBuilder();
        for (DpLink link : dplink) {
            // Each URL is followed by a space, so URLs a and b are stored as "a b "; getDplink
            // trims that trailing space before splitting.
            stringBuilder.append(link.url + " ");
            linkArr.add(link.url);
        }
        MMKVUtil.encode("dplink", stringBuilder.toString());
        this.dplink.addAll(linkArr);

    }

    /**
     * 获取广告数据
     *
     * @param keyAdConfig 广告key
     * @return adConfig
     */
    public ADConfig getAdConfigFormKey(String keyAdConfig) {
        return adMap.get(keyAdConfig);
    }

    public List<ADConfig> getAdsFromSuffix(String suffix) {
        List<ADConfig> adsList = new ArrayList<>();
        Iterator<String> iterator = adMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Matches when the given text appears anywhere in the key, so "b" matches both "ab"
            // and "bc".
            if (key.indexOf(suffix) != -1) {
                adsList.add(adMap.get(key));
            }
        }
        return adsList;
    }

    public void putAds(List<ADConfig> adConfigs) {
        if (adConfigs == null || adConfigs.size() == 0) {
            LogcatUtil.d("没有广告配置");
            return;
        }
        for (ADConfig adConfig : adConfigs) {
            // A later config with the same keyad replaces the earlier one.
            adMap.put(adConfig.keyad, adConfig);
        }
    }

    /**
     * Returns the live map, so changes made by a caller are seen by every user of the singleton.
     */
    public ArrayMap<String, ADConfig> getAdMap() {
        return adMap;
    }

    public void putAdConfig(ADConfig adConfig) {
        adMap.put(adConfig.keyad, adConfig);
    }

    public BackgroundTemplete getBackgroundTemplete() {
        return backgroundTemplete;
    }

    public void setBackgroundTemplete(BackgroundTemplete backgroundTemplete) {
        this.backgroundTemplete = backgroundTemplete;
    }

    public static DataManager getInstance() {
        if (sInstance == null) {
            synchronized (DataManager.class) {
                if (sInstance == null) {
                    sInstance = new DataManager();
                }
            }
        }

        return sInstance;
    }

    public List<Integer> getWatchNodeList() {
        return watchNodeList;
    }

    /**
     * Null is ignored; otherwise the contents are copied in, so later changes to the argument do
     * not reach the stored list.
     */
    public void setWatchNodeList(List<Integer> watchNodeList) {
        if (watchNodeList == null) {
            return;
        }
        this.watchNodeList.clear();
        this.watchNodeList.addAll(watchNodeList);
    }

    public List<Integer> getRewardNodeList() {
        return rewardNodeList;
    }

    public void setRewardNodeList(List<Integer> rewardNodeList) {
        if (rewardNodeList == null) {
            return;
        }
        this.rewardNodeList.clear();
        this.rewardNodeList.addAll(rewardNodeList);
    }

    public void setTokenArrayMap(List<Token> tokenArrayMapList) {
        if (tokenArrayMapList == null || tokenArrayMapList.size() == 0) {
            return;
        }
        for (Token token : tokenArrayMapList) {
            // A later token of the same type overwrites the earlier value.
            this.tokenArrayMap.put(token.type, token.value);
        }
    }

    /**
     * 根据key获取token
     */
    public String getTokenFromKey(String key) {
        return this.tokenArrayMap.get(key);
    }

    public PictureResult getPictureResult() {
        return pictureResult;
    }

    /**
     * Holds one result at a time; a new one replaces the old, and it stays until it is replaced.
     */
    public void setPictureResult(PictureResult pictureResult) {
        this.pictureResult = pictureResult;
    }
}
