package app

import java.net.Proxy
import java.net.ProxySelector
import javax.net.SocketFactory
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import okhttp3.Authenticator
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.internal.toImmutableList

/**
 * Specifies a connection to an origin server.
 *
 * @property dns the [Dns] used as DNS in this connection.
 * @property socketFactory the [SocketFactory] used in this connection.
 * @property sslSocketFactory the [SSLSocketFactory] used when the connection is using https.
 * @property hostnameVerifier the [HostnameVerifier] of this connection, if present.
 * @property certificatePinner the [CertificatePinner] of this connection, if present.
 * @property authenticator the [Authenticator] of this connection.
 * @property protocols the [Protocol]s of this connection.
 * @property connectionSpecs the [ConnectionSpec]s of this connection.
 * @property proxySelector the [java.net.ProxySelector] of this connection.
 * @property proxy the proxy to be used when making this connection, if present.
 * @property url the server url built from the host and port.
 */
class ConnectionAddress(
    uriHost: String,
    uriPort: Int,
    @JvmField val dns: Dns,
    @JvmField val socketFactory: SocketFactory,
    @JvmField val sslSocketFactory: SSLSocketFactory?,
    @JvmField val hostnameVerifier: HostnameVerifier?,
    @JvmField val certificatePinner: CertificatePinner?,
    @JvmField val authenticator: Authenticator,
    @JvmField val proxy: Proxy?,
    protocols: List<Protocol>,
    connectionSpecs: List<ConnectionSpec>,
    @JvmField val proxySelector: ProxySelector
) {

    @JvmField
    val url: HttpUrl = HttpUrl.Builder().run {
        // The scheme depends only on whether sslSocketFactory is set.
        scheme(if (sslSocketFactory != null) "https" else "http")
        host(uriHost)
        port(uriPort)
        build()
    }

    @JvmField
    val protocols: List<Protocol> = protocols.toImmutableList()
    @JvmField
    val connectionSpecs: List<ConnectionSpec> = connectionSpecs.toImmutableList()

    /**
     * url carries scheme, host and port, and equalsNonHost compares everything else. Two addresses
     * are therefore equal only when all fields match.
     */
    override fun equals(other: Any?) = other is ConnectionAddress && url == other.url && equalsNonHost(other)

    /**
     * This uses the same fields as equals. The seed is 17 * 31 = 527, each field is folded in with
     * * 31, and null fields add 0.
     */
    override fun hashCode() = 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (527 + url.hashCode()) + dns.hashCode()) + authenticator.hashCode()) + protocols.hashCode()) + connectionSpecs.hashCode()) + proxySelector.hashCode()) + (proxy?.hashCode() ?: 0)) + (sslSocketFactory?.hashCode() ?: 0)) + (hostnameVerifier?.hashCode() ?: 0)) + (certificatePinner?.hashCode() ?: 0)

    /**
     * This function evaluates if this [ConnectionAddress] contains all the values of the
     * supplied [address], apart from the url host.
     *
     * @param address: the [ConnectionAddress] to compare against
     * @return Boolean
     */
    fun equalsNonHost(address: ConnectionAddress): Boolean {
        // The port is compared through url and the host is not. Addresses that differ only in host
        // still match here.
        return dns == address.dns &&
                authenticator == address.authenticator &&
                protocols == address.protocols &&
                connectionSpecs == address.connectionSpecs &&
                proxySelector == address.proxySelector &&
                proxy == address.proxy &&
                sslSocketFactory == address.sslSocketFactory &&
                hostnameVerifier == address.hostnameVerifier &&
                certificatePinner == address.certificatePinner &&
                url.port == address.url.port
    }

    override fun toString() = with(StringBuilder()) {
        // Only host and port are printed, for example "Address{example.com:443,
        // proxySelector=...}".
        append("Address{").append(url.host).append(':').append(url.port).append(", ")
        // The proxy is printed when set, otherwise the proxySelector.
        if (proxy != null) append("proxy=").append(proxy)
        else append("proxySelector=").append(proxySelector)
        append("}")
        this
    }.toString()

}
