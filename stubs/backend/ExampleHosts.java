// Stands in for the internet hosts under ".example" that the code and the data files name for files (business card
// templates, agreement, ad and guide pictures, a work's bgmusic.mp3): once installed, an http or https request to
// such a host goes to the backend stand-in as plain http, at the path HOST/PATH (e.g.
// https://assets.example/panoramaWX/card/1.png asks for assets.example/panoramaWX/card/1.png). Other hosts keep the
// JDK's own handlers. It serves what opens a java.net.URL (Glide's default loader, FileUtil.syncDownloadFile); OkHttp
// opens its own sockets and passes by it.
package backend;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class ExampleHosts extends URLStreamHandler {
    // made before the factory is set, so they hold the JDK's handlers; a URL made against one inherits its handler
    private static URL jdkHttp;
    private static URL jdkHttps;
    private static String backendUrl;

    private final URL jdk;

    private ExampleHosts(URL jdk) {
        this.jdk = jdk;
    }

    /** JVM-wide, once; backendUrl is the stand-in's base URL, ending in "/". */
    public static void install(String backendUrl) throws MalformedURLException {
        ExampleHosts.backendUrl = backendUrl;
        jdkHttp = new URL("http://localhost/");
        jdkHttps = new URL("https://localhost/");
        URL.setURLStreamHandlerFactory(protocol -> protocol.equals("http") ? new ExampleHosts(jdkHttp)
                : protocol.equals("https") ? new ExampleHosts(jdkHttps) : null);
    }

    @Override
    protected URLConnection openConnection(URL u) throws IOException {
        return target(u).openConnection();
    }

    @Override
    protected URLConnection openConnection(URL u, Proxy p) throws IOException {
        return target(u).openConnection(p);
    }

    @Override
    protected int getDefaultPort() {
        return jdk.getDefaultPort();
    }

    private URL target(URL u) throws MalformedURLException {
        if (u.getHost().endsWith(".example")) {
            return new URL(jdkHttp, backendUrl + u.getHost() + u.getFile());
        }
        return new URL(jdk, u.toExternalForm());
    }
}
