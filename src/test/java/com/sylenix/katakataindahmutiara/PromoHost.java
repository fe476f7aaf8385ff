/*
 * Runs a JDK HttpServer for each test and maps a request path, without its leading slash, to the
 * bytes in files. before starts it and publishes its base URL as the "serverURL" system property,
 * and after stops it and clears the property, so tests never share a host. startMain launches
 * MainActivity and blocks until work queued on AsyncTask's serial executor has drained.
 */
package com.sylenix.katakataindahmutiara;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

/** A loopback web host for MainActivity's promo fetch, with "serverURL" pointing at it. Unknown files answer 404. */
class PromoHost extends ExternalResource {
  final Map<String, byte[]> files = new HashMap<>();
  private HttpServer server;
  String base;

  @Override
  protected void before() throws IOException {
    // Port 0 lets the OS choose a free port, which getAddress reveals below.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      byte[] body = files.get(exchange.getRequestURI().getPath().substring(1));
      // A length of -1 tells HttpServer that no body follows.
      exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
      if (body != null) {
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(body);
        }
      }
      exchange.close();
    });
    server.start();
    base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    // Set before any activity is built, so the fetch started in onCreate already sees it.
    System.setProperty("serverURL", base);
  }

  @Override
  protected void after() {
    server.stop(0);
    System.clearProperty("serverURL");
  }

  void put(String name, String text) {
    files.put(name, text.getBytes());
  }

  /** Starts MainActivity as the launcher does, then waits until its promo fetch is done and delivered. */
  MainActivity startMain() throws InterruptedException {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    CountDownLatch done = new CountDownLatch(1);
    // The serial executor runs tasks in order, so this latch opens only after the fetch queued
    // before it has finished; idle then runs the result posted to the main thread.
    AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
    done.await(20, TimeUnit.SECONDS);
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }
}
