// Stand-in for Unity's player activity: the Unity engine is in no registry and is not rebuilt here.
// A plain Activity, so that AtomAppUtil can extend it and run under Android (Robolectric).
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
