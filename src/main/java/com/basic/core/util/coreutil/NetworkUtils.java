package com.basic.core.util.coreutil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 网络状态工具（转交 utilcodex），回调在主线程
 */
public class NetworkUtils {
    private static final Map<OnNetworkStatusChangedListener, com.blankj.utilcode.util.NetworkUtils.OnNetworkStatusChangedListener> LISTENERS = new ConcurrentHashMap<>();

    public enum NetworkType {
        NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_5G, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN, NETWORK_NO
    }

    public interface OnNetworkStatusChangedListener {
        void onDisconnected();

        void onConnected(NetworkType networkType);
    }

    public static void registerNetworkStatusChangedListener(final OnNetworkStatusChangedListener listener) {
        com.blankj.utilcode.util.NetworkUtils.OnNetworkStatusChangedListener wrapper = new com.blankj.utilcode.util.NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                listener.onDisconnected();
            }

            @Override
            public void onConnected(com.blankj.utilcode.util.NetworkUtils.NetworkType networkType) {
                listener.onConnected(NetworkType.valueOf(networkType.name()));
            }
        };
        LISTENERS.put(listener, wrapper);
        com.blankj.utilcode.util.NetworkUtils.registerNetworkStatusChangedListener(wrapper);
    }

    public static void unregisterNetworkStatusChangedListener(OnNetworkStatusChangedListener listener) {
        com.blankj.utilcode.util.NetworkUtils.OnNetworkStatusChangedListener wrapper = LISTENERS.remove(listener);
        if (wrapper != null) com.blankj.utilcode.util.NetworkUtils.unregisterNetworkStatusChangedListener(wrapper);
    }

    public static boolean isConnected() {
        return com.blankj.utilcode.util.NetworkUtils.isConnected();
    }

    public static boolean is4G() {
        return com.blankj.utilcode.util.NetworkUtils.is4G();
    }

    public static boolean isMobileData() {
        return com.blankj.utilcode.util.NetworkUtils.isMobileData();
    }

    public static boolean isWifiConnected() {
        return com.blankj.utilcode.util.NetworkUtils.isWifiConnected();
    }
}
