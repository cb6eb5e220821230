package com.dorlavia.spray.free;

import com.dorlavia.android.util.loading.BaseLoadingActivity;

/**
 * Loading Activity
 */
public class Launcher extends BaseLoadingActivity {

}
