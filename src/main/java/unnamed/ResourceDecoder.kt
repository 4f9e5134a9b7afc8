package unnamed

import java.security.MessageDigest

/**
 * The image-loading side of [PageExporter]: how a cached item adds its options to the cache key,
 * and the loader made from the registry for content URIs.
 */
interface ResourceDecoder {
    /** Adds this option's value to a cache key digest (no-op for options that do not vary). */
    fun updateDigest(bArr: ByteArray?, o: Any?, messageDigest: MessageDigest)

    /** The loader that opens models of this kind through the registry's Uri loader. */
    fun createLoader(context: LoaderRegistry): ResourceLoader
}
