/*
 * Waits 300 milliseconds, then asks the requester to bring its element into view; callable only
 * from a coroutine.
 */
package com.pelrador.fortune

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

private suspend fun scrollSubmitButtonIntoView(requester: BringIntoViewRequester) {
    delay(300)
    requester.bringIntoView()
}
