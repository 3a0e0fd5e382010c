/*
 * Implements HTTPResponse and declares no members of its own.
 */
package com.selletro.selletro_core.networking.requests

class HTTPNoContentResponse : HTTPResponse
