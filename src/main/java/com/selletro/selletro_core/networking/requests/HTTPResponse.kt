/*
 * A marker interface with no members, which response types implement.
 */
package com.selletro.selletro_core.networking.requests

interface HTTPResponse
