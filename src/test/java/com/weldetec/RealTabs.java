package com.weldetec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Tabs as a phone shows them: Robolectric's own shadows of the tab host keep
 * tabs as a list and start no tab activity, so these let the real TabHost,
 * TabSpec, TabActivity and ActivityGroup run, and start each tab's activity,
 * as the container's child, the first time its tab is shown.
 */
public class RealTabs {
	@Implements(ActivityGroup.class)
	public static class Group extends ShadowActivity {
	}

	@Implements(TabActivity.class)
	public static class Tabs extends Group {
	}

	@Implements(TabHost.class)
	public static class Host extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

	@Implements(LocalActivityManager.class)
	public static class Manager {
		@RealObject
		private LocalActivityManager manager;
		private final Map<String, ActivityController<? extends Activity>> started = new HashMap<>();
		private ActivityController<? extends Activity> current;

		@Implementation
		protected Window startActivity(String id, Intent intent) throws Exception {
			if (current != null) {
				current.pause();
			}
			current = started.get(id);
			if (current == null) {
				current = Robolectric.buildActivity(
						Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
				shadowOf(current.get()).setParent(ReflectionHelpers.getField(manager, "mParent"));
				started.put(id, current.setup());
			} else {
				current.resume();
			}
			return current.get().getWindow();
		}

		@Implementation
		protected Activity getCurrentActivity() {
			return current == null ? null : current.get();
		}

		@Implementation
		protected Activity getActivity(String id) {
			return started.containsKey(id) ? started.get(id).get() : null;
		}
	}

	/** The activity of the tab host's tab of that name, once shown. */
	static Activity tab(TabActivity host, String name) {
		return ((Manager) Shadow.extract(host.getLocalActivityManager())).getActivity(name);
	}
}
