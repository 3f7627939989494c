/* Stand-in for the network library, which is not rebuilt here: it keeps its settings and calls no server. */
package com.bazooka.networklibs;

public class NetworkConfig {
    private static String baseUrl;
    private static boolean debug;

    public static void init(String baseUrl, boolean debug) {
        NetworkConfig.baseUrl = baseUrl;
        NetworkConfig.debug = debug;
    }
}
