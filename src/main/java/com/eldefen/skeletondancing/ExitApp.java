/*
 * Runs the base onCreate and then finishAffinity at once, so it never shows content. The exit test
 * sees it finishing right after setup.
 */
package com.eldefen.skeletondancing;

import android.os.Bundle;

import c.b.a.m;

// Closes the app: no screen is finished when it opens another, so every activity of the task goes.
public class ExitApp extends m {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    finishAffinity();
  }
}
