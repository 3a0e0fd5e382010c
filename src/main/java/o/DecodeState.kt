package o

/** Scratch fields of [AddressModel]'s string decoding; its lock keeps concurrent decodes apart. */
internal object DecodeState {
    @JvmField
    val lock = Any()

    @JvmField
    var index = 0

    @JvmField
    var current = '\u0000'

    @JvmField
    var rotation = 0
}
