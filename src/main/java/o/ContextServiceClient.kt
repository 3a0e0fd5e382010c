package o

import android.content.Context

/** The context service (app.ContextService) under the name ContextServiceClientFactory takes. */
typealias ContextService = app.ContextService

/** A client over a context and its context service, built by ContextServiceClientFactory; nothing calls on it. */
class ContextServiceClient(val context: Context, val contextService: ContextService)
