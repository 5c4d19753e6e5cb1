// Stand-in for the Millennial Media ad network's banner view, which no registry serves: a plain,
// empty view that lets newBoard add its banner. It fetches and shows no ads.
package com.millennialmedia.android;

import android.content.Context;
import android.view.View;

import java.util.Hashtable;

public class MMAdView extends View {

	public MMAdView(Context context, String apid, String adType, int refreshInterval,
			Hashtable<String, String> metaMap) {
		// All four ad arguments are ignored here, unlike the network's real view, which uses them
		// to request ads.
		super(context);
	}
}
