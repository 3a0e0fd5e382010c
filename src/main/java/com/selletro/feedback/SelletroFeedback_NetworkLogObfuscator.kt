package com.selletro.feedback

import com.selletro.feedback.models.InterceptedNetworkRequest
import com.selletro.feedback.models.InterceptedNetworkResponse

fun SelletroFeedback.Log.obfuscateIfNeeded(request: InterceptedNetworkRequest): InterceptedNetworkRequest? {
    // This is also true when shared itself is null, so the input comes back as is.
    if (SelletroFeedback.shared?.networkRequestObfuscationHandler == null) {
        return request
    }
    // The handler may return null, which the logging callers treat as a reason to skip the entry.
    return SelletroFeedback.shared?.networkRequestObfuscationHandler?.obfuscateNetworkRequest(request)
}

fun SelletroFeedback.Log.obfuscateIfNeeded(response: InterceptedNetworkResponse): InterceptedNetworkResponse? {
    if (SelletroFeedback.shared?.networkRequestObfuscationHandler == null) {
        return response
    }
    return SelletroFeedback.shared?.networkRequestObfuscationHandler?.obfuscateNetworkResponse(response)
}
