package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Mutable builder whose public fields are preset to defaults and may be overwritten directly.
 */
public final class HttpClientBuilder {
    public Dispatcher dispatcher;
    public WebSocketOptions webSocketOptions;
    /**
     * dispatcher, webSocketOptions, connectionPool, cache, proxySelector, sslSocketFactory,
     * trustManager and certificateChainCleaner stay null until set.
     */
    public ListenerHandler connectionPool;
    public HttpCache cache;
    public ProxySelector proxySelector;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public SharedComponents certificateChainCleaner;
    public RouteDatabase routeDatabase = new RouteDatabase(5);
    /**
     * Both interceptor lists start empty, and each builder gets its own lists.
     */
    public final ArrayList interceptors = new ArrayList<>();
    public final ArrayList networkInterceptors = new ArrayList<>();
    public EventListenerFactory eventListenerFactory;
    public boolean retryOnConnectionFailure;
    public boolean enableSessionTickets;
    public Authenticator authenticator;
    public boolean followRedirects;
    public boolean followSslRedirects;
    public CookieJar cookieJar;
    public Authenticator dns;
    public Authenticator proxyAuthenticator;
    public SocketFactory socketFactory;
    public List connectionSpecs;
    public List protocols;
    public HostVerifier hostnameVerifier;
    public CertificatePinner certificatePinner;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public int pingInterval;
    public long minWebSocketMessageToCompress;

    public HttpClientBuilder() {
        TimeZone timeZone = TimeZoneHolder.timeZone;
        this.eventListenerFactory = new EventListenerFactory(12);
        this.retryOnConnectionFailure = true;
        this.enableSessionTickets = true;
        Authenticator defaultAuthenticator = this.authenticator = Authenticator.NONE;
        this.followRedirects = true;
        this.followSslRedirects = true;
        this.cookieJar = CookieJar.NO_COOKIES;
        this.dns = Authenticator.SYSTEM;
        // proxyAuthenticator shares the same NONE instance as authenticator.
        this.proxyAuthenticator = defaultAuthenticator;
        SocketFactory socketFactory = SocketFactory.getDefault();
        this.socketFactory = socketFactory;
        this.connectionSpecs = ConnectionSpecDefaults.CONNECTION_SPECS;
        this.protocols = ConnectionSpecDefaults.PROTOCOLS;
        this.hostnameVerifier = HostVerifier.INSTANCE;
        this.certificatePinner = CertificatePinner.DEFAULT;
        // Connect, read and write timeouts all start at 10000. The ping interval starts at 60000.
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
        this.pingInterval = 60000;
        this.minWebSocketMessageToCompress = 1024L;
    }
}
