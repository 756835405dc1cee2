// Stand-in for JPush's cn.jpush.android.api.TagAliasCallback (JPush Android SDK, not served by any registry).
// Only the member the project calls: the result of an alias or tag request.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

	void gotResult(int code, String alias, Set<String> tags);
}
