/*
 * Builds a TLS context from a bundled certificate and a bundled BKS keystore, and gives WebView
 * clients a request hook that adds account headers and prepares HTTPS connections with that
 * context. The constructor loads trust and key managers through the two loaders, wraps the trust
 * managers in ChainedTrustManager and initialises the context, printing any exception and carrying
 * on. Both shouldInterceptRequest overloads end in openHttpsConnection, whose null result leaves
 * loading to the WebView.
 */
package com.mivara.client.ui.widget.webview;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mivara.client.DeyiApplication;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.utils.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SSL认证的WebViewClient
 */
public class SslWebViewClient extends WebViewClient {

    /**
     * Null when the constructor fails before creating it; openHttpsConnection then keeps the
     * connection's default socket factory.
     */
    private SSLContext sslContext;

    public SslWebViewClient() {
        try {
            // Asset streams are opened here and closed by the loaders.
            TrustManager[] tma = loadTrustManagers(DeyiApplication.getInstance().getResources().getAssets().open("deyi.crt"));
            KeyManager[] kma = loadKeyManagers(DeyiApplication.getInstance().getResources().getAssets().open("deyi.bks"),"KEYSTORE_PASSWORD");
            sslContext = SSLContext.getInstance("TLS");
            TrustManager trustManager;
            // When the certificate fails to load, passing a null trust array makes SSLContext.init
            // use the platform's default trust managers; a null key array means no client
            // certificate is offered.
            if (tma != null) {
                trustManager = new ChainedTrustManager(findX509TrustManager(tma));
            } else {
                // 证书加载失败时使用系统默认的TrustManager
                trustManager = null;
            }
            if (sslContext != null) {
                sslContext.init(kma, trustManager != null ? new TrustManager[]{trustManager} : null, new SecureRandom());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自定义的TrustManager，第一阶段校验使用系统的认证服务器，第二阶段使用自定义的服务器证书校验
     */
    public static class ChainedTrustManager implements X509TrustManager {
        private X509TrustManager systemTrustManager;

        private X509TrustManager appTrustManager;

        public ChainedTrustManager(X509TrustManager appTrustManager) throws NoSuchAlgorithmException, KeyStoreException {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising with a null KeyStore selects the platform's default trust store.
            trustManagerFactory.init((KeyStore) null);
            this.systemTrustManager = findX509TrustManager(trustManagerFactory.getTrustManagers());
            this.appTrustManager = appTrustManager;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] cert, String authType)
                throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType)
                throws CertificateException {
            // The system store is tried first; only when it rejects the chain is the bundled
            // certificate consulted, and its exception, if any, propagates and fails the
            // handshake.
            try {
                systemTrustManager.checkServerTrusted(chain, authType);
            } catch (CertificateException e) {
                appTrustManager.checkServerTrusted(chain, authType);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * 返回第一个X509TrustManager，没有则返回null
     */
    private static X509TrustManager findX509TrustManager(TrustManager[] tm) {
        for (TrustManager t : tm) {
            if (t instanceof X509TrustManager) {
                return (X509TrustManager) t;
            }
        }
        return null;
    }

    /**
     * 创建自定义的KeyManagers
     */
    private KeyManager[] loadKeyManagers(InputStream keyStore, String keyStorePassword) {
        // Both the store and its private keys are opened with the same password; any failure
        // returns null, and the stream is closed in the finally block.
        if (keyStore != null && keyStorePassword != null) {
            try {
                KeyStore ks = KeyStore.getInstance("BKS");
                ks.load(keyStore, keyStorePassword.toCharArray());

                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, keyStorePassword.toCharArray());
                return kmf.getKeyManagers();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnrecoverableKeyException e) {
                e.printStackTrace();
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    keyStore.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * 创建自定义的TrustManagers
     */
    private TrustManager[] loadTrustManagers(InputStream... certStreams) {
        // Returns null when no streams are given or when any certificate fails to parse.
        if (certStreams != null && certStreams.length > 0) {
            try {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty keystore to hold the certificates.
                ks.load(null);
                int i = 0;
                for (InputStream cStream : certStreams) {
                    // Aliases are the stream positions: with two streams, the entries are 0 and 1.
                    // Each stream is closed after its certificate is read.
                    ks.setCertificateEntry(Integer.toString(i++), cf.generateCertificate(cStream));
                    if (cStream != null) {
                        try {
                            cStream.close();
                        } catch (IOException e) {
                        }
                    }
                }

                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // The resulting factory trusts exactly the certificates added above.
                tmf.init(ks);
                return tmf.getTrustManagers();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public static class TrustAllManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] cert, String authType)
                throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] cert, String authType)
                throws CertificateException {

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {

            return new X509Certificate[0];
        }

    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Entry point for older API levels; no headers are added here.
        return openHttpsConnection(Uri.parse(url), false);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Map<String, String> headers = request.getRequestHeaders();
        // A missing uid, token or version becomes an empty string, so the header map never
        // receives a null value.
        String uid = AccountManager.getInstance().getUid();
        String token = AccountManager.getInstance().getToken();
        String version = AppUtils.getVersionName(DeyiApplication.getInstance());
        headers.put("USERID", uid == null ? "" : uid);
        headers.put("TOKEN", token == null ? "" : token);
        headers.put("VERSION", version == null ? "" : version);
        return openHttpsConnection(request.getUrl(), true);
    }

    private WebResourceResponse openHttpsConnection(Uri url, boolean hasHeader) {
        try {
            String murl = url.toString();
            URL mUrl = new URL(murl);
            HttpsURLConnection con = null;
            // Only https addresses get a connection; any other address falls through to the null
            // result.
            if (mUrl.toString().startsWith("https://")) {
                con = (HttpsURLConnection) mUrl.openConnection();
                if (sslContext != null) {
                    // The bundled-certificate socket factory replaces the default only when the
                    // context exists.
                    con.setSSLSocketFactory(sslContext.getSocketFactory());
                }
                // Hostname checks delegate to the platform's default verifier.
                con.setHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                });
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null tells the WebView to load the resource through its own network stack.
        return null;
    }

}
