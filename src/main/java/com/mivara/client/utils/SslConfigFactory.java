package com.mivara.client.utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslConfigFactory {

	/**
	 * trustManager is the same instance installed into the context behind socketFactory.
	 */
	public static class SslConfig {
		public SSLSocketFactory socketFactory;
		public X509TrustManager trustManager;
	}

	/**
	 * 创建SSL安全套接字所需要的信息
	 *
	 * @param trustStreams    需要额外信任的服务器证书流，不需要时填null(使用系统默认校验)
	 * @param keyStoreStream  自己的证书，如果不需要自己的证书，设置null
	 * @param keyPassword 自己的的证书密码
	 * @return 返回SSL安全套接字所有的需要信息
	 */
	public static SslConfig createSslConfig(InputStream[] trustStreams, InputStream keyStoreStream,
			String keyPassword) {
		SslConfig config = new SslConfig();
		try {
			// The key helper returns null on any failure. The trust helper throws on an unparsable
			// certificate and returns null on other failures. Null trust managers fall back to the
			// system default check, and null key managers mean no client certificate is sent.
			TrustManager[] trustManagers = createTrustManagers(trustStreams);
			KeyManager[] keyManagers = createKeyManagers(keyStoreStream, keyPassword);

			// 先用系统默认规则校验，失败时再用指定的证书校验
			X509TrustManager trustManager;
			SSLContext sslContext = SSLContext.getInstance("TLS");
			if (trustManagers != null) {
				trustManager = new CompositeTrustManager(findX509TrustManager(trustManagers));
			} else {
				// 未指定服务器证书时使用系统默认的校验
				TrustManagerFactory defaultFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				defaultFactory.init((KeyStore) null);
				trustManager = findX509TrustManager(defaultFactory.getTrustManagers());
			}
			// A null SecureRandom lets the provider choose its default source.
			sslContext.init(keyManagers, new TrustManager[] { trustManager }, null);

			config.socketFactory = sslContext.getSocketFactory();
			config.trustManager = trustManager;

		} catch (NoSuchAlgorithmException e) {
			// Only algorithm and key-store errors reach here. An unparsable server certificate
			// propagates as IllegalArgumentException; other certificate and I/O errors are caught
			// inside the helpers and turn into null.
			throw new AssertionError(e);
		} catch (KeyManagementException e) {
			throw new AssertionError(e);
		} catch (KeyStoreException e) {
			throw new AssertionError(e);
		}
		return config;
	}

	/**
	 * 接受所有主机名的校验器
	 */
	private class AllowAllHostnameVerifier implements HostnameVerifier {
		@Override
		public boolean verify(String s, SSLSession sslSession) {
			return true;
		}
	}

	/**
	 * 创建本地证书（双向验证）
	 *
	 * @param keyStoreStream bks格式的证书输入流
	 * @param keyPassword 本地证书密码
	 * @return KeyManager 实例
	 */
	private static KeyManager[] createKeyManagers(InputStream keyStoreStream, String keyPassword) {
		// 需要的本地证书的存储路径和密码
		if (keyStoreStream != null && keyPassword != null) {
			try {
				// 读取bks的证书
				KeyStore clientKeyStore = KeyStore.getInstance("BKS");
				// The same password opens the store and recovers its private key. The stream is
				// not closed here.
				clientKeyStore.load(keyStoreStream, keyPassword.toCharArray());

				KeyManagerFactory keyManagerKeyFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				keyManagerKeyFactory.init(clientKeyStore, keyPassword.toCharArray());

				return keyManagerKeyFactory.getKeyManagers();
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
			} catch (Exception e){
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 创建服务器证书的信任管理器
	 *
	 * @param serverStreams 服务端证书——.cer格式
	 * @return TrustManager[]
	 */
	private static TrustManager[] createTrustManagers(InputStream... serverStreams) {
		// Each stream becomes entry "0", "1", ... and is closed after it is parsed. All streams are
		// closed on exit. An unparsable certificate throws IllegalArgumentException; other
		// failures return null for the whole set.
		if (serverStreams != null && serverStreams.length > 0) {
			try {
				// 使用X.509格式创建
				CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
				KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
				// load(null) creates an empty store to add the certificates to.
				keyStore.load(null);
				int index = 0;
				for (InputStream certificate : serverStreams) {
					//获取需要信任的服务器证书
					keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificate));
					if (certificate != null) {
						try {
							certificate.close();
						} catch (IOException e) { }
					}
				}

				TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				trustManagerFactory.init(keyStore);
				return trustManagerFactory.getTrustManagers();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (CertificateException e) {
				throw new IllegalArgumentException(e);
			} catch (KeyStoreException e) {
				e.printStackTrace();
			} catch (Exception e){
				e.printStackTrace();
			} finally {
				for (InputStream stream : serverStreams) {
					if (stream != null) {
						try {
							stream.close();
						} catch (IOException e) { }
					}
				}
			}

		}
		return null;
	}

	/**
	 * Returns the first X509TrustManager in the array, or null if there is none.
	 */
	private static X509TrustManager findX509TrustManager(TrustManager[] tms) {
		for (TrustManager tm : tms) {
			if (tm instanceof X509TrustManager) {
				return (X509TrustManager) tm;
			}
		}
		return null;
	}

	private static class CompositeTrustManager implements X509TrustManager {
		private X509TrustManager defaultTrustManager;
		private X509TrustManager customTrustManager;

		CompositeTrustManager(X509TrustManager customTrustManager) throws NoSuchAlgorithmException, KeyStoreException {
			// The default manager is built from the system CA store.
			final TrustManagerFactory original = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			original.init((KeyStore) null);
			defaultTrustManager = findX509TrustManager(original.getTrustManagers());
			this.customTrustManager = customTrustManager;
		}

		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			// do nothing
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			// The chain is accepted if the system CAs accept it. Only on rejection is the custom
			// store consulted, and its exception propagates to the caller.
			try {
				defaultTrustManager.checkServerTrusted(chain, authType);
			} catch (CertificateException ce) {
				customTrustManager.checkServerTrusted(chain, authType);
			}
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return new X509Certificate[0];
		}
	}
}
