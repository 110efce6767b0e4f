// Stand-in for the air.hengping SDK.
package air.hengping;

import android.app.Activity;

public class API {
	public static void start(Activity activity) {
	}
}
