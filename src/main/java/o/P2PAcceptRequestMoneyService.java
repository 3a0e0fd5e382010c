/*
 * Sends the accept-request-money call for one UUID to the backend. It decodes a stored format
 * string into the endpoint path, fills in the UUID, and builds a PUT request that carries the
 * request body. It then enqueues that request with a handler that relays the backend's answer to
 * the caller's callback. A null callback ends the call with a log line and no request. A
 * BackendModuleException from building or enqueuing is logged and reported to the callback as a
 * technical library error instead of being thrown.
 */
package o;

import android.view.ViewConfiguration;

import ch.melrivel.scheme.sdk.model.P2PAcceptRequestMoneyRequest;
import ch.melrivel.scheme.sdk.model.P2PAcceptRequestMoneyResponse;
import ch.melrivel.walletapp.lib.modules.backendcommunication.enums.HttpRequestType;
import ch.melrivel.walletapp.lib.modules.backendcommunication.errors.technical.BackendModuleTechnicalErrorLibraryError;
import ch.melrivel.walletapp.lib.modules.backendcommunication.exceptions.BackendModuleException;

import java.util.UUID;

public final class P2PAcceptRequestMoneyService {
  /**
   * Key table for decodeString: the first 16 entries are used one per round and the last two in
   * the closing step; decodeString works on a clone, so it never modifies this array.
   */
  public static int[] cipherKeys = new int[] { 
      0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 
      0, 0, 0, 0, 0, 0, 0, 0 };
  
  private static int secondCounter;
  
  private static int thirdCounter = 1;
  
  private BackendClient backendClient;
  
  public P2PAcceptRequestMoneyService(BackendClient paramBackendClient) {
    this.backendClient = paramBackendClient;
  }
  
  public final void acceptRequestMoney(UUID paramUUID, P2PAcceptRequestMoneyRequest paramP2PAcceptRequestMoneyRequest, ResponseCallback<P2PAcceptRequestMoneyResponse> paramResponseCallback) {
    int i = thirdCounter + 125;
    secondCounter = i % 128;
    int j = i % 2;
    if ((paramResponseCallback == null ? 1 : 0) != 1) {
      Object[] formatArgs = {paramUUID};
      // decodeString keeps the first length chars of its output; the 22 ints below decode into a
      // 44-char buffer, so length must not exceed 44.
      int length = 43 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
      int[] encoded = {-1972766036, 2029457233, 1855712523, -1817379342, 1235952603, 1033237346, -957115460, 464453267,
          -643851636, -1550288625, 1698689496, 1686402441, 1432445865, 609402737, -607600262, -1365941288,
          277469267, -1025692560, -2020514394, 1831913506, 966993351, 936142504};
      Object[] decoded = new Object[1];
      decodeString(length, encoded, decoded);
      // The decoded text serves as a format pattern whose only argument is the UUID.
      String path = String.format(((String) decoded[0]).intern(), formatArgs);
      HttpRequestType type = HttpRequestType.PUT;
      try {
        // If createRequest or enqueue throws, control jumps to the catch block and the callback is
        // told there; on success the result arrives later through the handler.
        BackendRequest backendRequest = this.backendClient.createRequest(path, type, paramP2PAcceptRequestMoneyRequest, null, 0);
        this.backendClient.enqueue(backendRequest, createResponseHandler(paramResponseCallback));
        return;
      } catch (BackendModuleException e) {
        AppLogger.logException("P2PModule", e, new Object[]{"BE exception while executing accept money service request"});
        paramResponseCallback.onError(new BackendModuleTechnicalErrorLibraryError(e));
        return;
      }
    }
    int k = secondCounter + 5;
    thirdCounter = k % 128;
    int m = k % 2;
    AppLogger.log("P2PModule", "Can't execute request if service fields are null");
  }
  
  private ResponseHandler<P2PAcceptRequestMoneyRequest, P2PAcceptRequestMoneyResponse> createResponseHandler(ResponseCallback<P2PAcceptRequestMoneyResponse> paramResponseCallback) {
    AcceptRequestMoneyResponseHandler acceptRequestMoneyResponseHandler = new AcceptRequestMoneyResponseHandler(paramResponseCallback);
    int i = 25 + secondCounter;
    int j = i % 128;
    thirdCounter = j;
    int k = i % 2;
    return acceptRequestMoneyResponseHandler;
  }
  
  // Decrypts the int blocks with the key table and stores the first paramInt chars in paramArrayOfObject[0].
  private static void decodeString(int paramInt, int[] paramArrayOfint, Object[] paramArrayOfObject) {
    String decoded;
    // The loop index and both block words are static fields of CipherState, so the whole decode
    // holds CipherState.lock; without it, concurrent decodes would overwrite each other's state.
    synchronized (CipherState.lock) {
      char[] block = new char[4];
      // Each int carries two chars, so the buffer is twice the input length; ints are read in
      // pairs, so an odd-length input would index past the end.
      char[] chars = new char[paramArrayOfint.length << 1];
      int[] keys = (int[]) cipherKeys.clone();
      CipherState.thirdCounter = 0;
      while (CipherState.thirdCounter < paramArrayOfint.length) {
        block[0] = (char) (paramArrayOfint[CipherState.thirdCounter] >> 16);
        block[1] = (char) paramArrayOfint[CipherState.thirdCounter];
        block[2] = (char) (paramArrayOfint[CipherState.thirdCounter + 1] >> 16);
        block[3] = (char) paramArrayOfint[CipherState.thirdCounter + 1];
        CipherState.firstCounter = (block[0] << 16) + block[1];
        CipherState.secondCounter = (block[2] << 16) + block[3];
        CipherState.reverse(keys);
        // Sixteen rounds: the left word is XORed with that round's key, passed through mixWord and
        // XORed into the right word, then the two words swap.
        for (int round = 0; round < 16; round++) {
          CipherState.secondCounter = CipherState.mixWord(CipherState.firstCounter ^= keys[round]) ^ CipherState.secondCounter;
          int temp = CipherState.firstCounter;
          CipherState.firstCounter = CipherState.secondCounter;
          CipherState.secondCounter = temp;
        }
        // This swap cancels the last round's swap before the final XORs with keys[16] and
        // keys[17].
        int temp = CipherState.firstCounter;
        CipherState.firstCounter = CipherState.secondCounter;
        CipherState.secondCounter = temp;
        CipherState.secondCounter = temp ^ keys[16];
        CipherState.firstCounter ^= keys[17];
        int first = CipherState.firstCounter;
        int second = CipherState.secondCounter;
        block[0] = (char) (CipherState.firstCounter >>> 16);
        block[1] = (char) CipherState.firstCounter;
        block[2] = (char) (CipherState.secondCounter >>> 16);
        block[3] = (char) CipherState.secondCounter;
        CipherState.reverse(keys);
        // Output goes to twice the int index, so the pair at ints 2 and 3 fills chars 4 to 7.
        chars[CipherState.thirdCounter << 1] = block[0];
        chars[(CipherState.thirdCounter << 1) + 1] = block[1];
        chars[(CipherState.thirdCounter << 1) + 2] = block[2];
        chars[(CipherState.thirdCounter << 1) + 3] = block[3];
        CipherState.thirdCounter += 2;
      }
      decoded = new String(chars, 0, paramInt);
    }
    paramArrayOfObject[0] = decoded;
  }
}
