package ch.melrivel.issuing.walletapp.model

/** The issuer's asset types are the scheme's (the same wire values). */
typealias AssetType = ch.melrivel.scheme.sdk.model.AssetType
