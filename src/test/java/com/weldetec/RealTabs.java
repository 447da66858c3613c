package com.weldetec;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Tabs as a phone shows them: Robolectric's own shadows of the tab host keep
 * tabs as a list and start no tab activity, so these let the real TabHost,
 * TabSpec and TabActivity run, and start each tab's activity the first time
 * its tab is shown.
 */
public class RealTabs {
	@Implements(android.widget.TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	@Implements(android.widget.TabHost.TabSpec.class)
	public static class Spec {
	}

	@Implements(android.app.TabActivity.class)
	public static class Tabs extends ShadowActivityGroup {
	}

	@Implements(LocalActivityManager.class)
	public static class Manager {
		private final Map<String, Activity> started = new HashMap<>();

		@Implementation
		protected Window startActivity(String id, Intent intent) {
			if (!started.containsKey(id)) {
				Class<? extends Activity> type;
				try {
					type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
				started.put(id, Robolectric.buildActivity(type, intent).create().start().resume().get());
			}
			return started.get(id).getWindow();
		}

		@Implementation
		protected Activity getActivity(String id) {
			return started.get(id);
		}
	}

	/** The activity of the tab host's tab of that name, once shown. */
	static Activity tab(android.app.TabActivity host, String name) {
		return ((Manager) Shadow.extract(host.getLocalActivityManager())).getActivity(name);
	}
}
