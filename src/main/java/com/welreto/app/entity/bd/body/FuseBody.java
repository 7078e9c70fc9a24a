/*
 * Request body with a version string and two ArrayMaps of string pairs describing the target and
 * template images.
 */
package com.welreto.app.entity.bd.body;

import android.util.ArrayMap;

public class FuseBody {
	public String version;
	public ArrayMap<String, String> image_target;
    public ArrayMap<String, String> image_template;

}
