/*
 * Declares an empty utility class with no members or behavior.
 */
package com.calririx.vicloth2.support.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Runs submitted tasks on one shared pool of five scheduled threads.
 */
public class ViclothExecutors {

  private static ScheduledExecutorService executorService = Executors.newScheduledThreadPool(5);

  /**
   * Returns at once; the task runs later on a pool thread.
   */
  public static void call(Runnable run) {
    executorService.execute(run);
  }
}
