/*
 * Loads a resource by id through a ResourceDecoder, after EnvironmentProbe.verifyLevel has been
 * called with that id. The constructor's init call creates the decoder that readStream uses, and
 * readById forwards to readStream with a null stream. Every method reads and rewrites the shared
 * static counters. Parity tests on those counters choose whether a call continues, divides by zero
 * or throws, so the outcome depends on the order of earlier calls and constructions. A null
 * context raises AidEntry with code 103.
 */
package util.list;

import android.content.Context;

import java.io.InputStream;

import util.cache.entries.EnvironmentProbe;
import util.cache.entries.ResourceDecoder;

public final class ResourceLoader
{
  private static long keySeed;
  // Counters that only steer the opaque branches below.
  private static int loadSeed;
  private static final String NO_DETAIL;
  private static int loadStep;
  private static int loadState;
  private static int loadRound;
  private ResourceDecoder decoder;

  static {
	  // loadRound and loadSeed must be 1 before initStatics reads loadRound; there the step is 1 +
	  // 37 = 38, which is even, so no exception is raised.
	  loadRound = 1;
	  loadSeed = 1;
	  initStatics();
	  NO_DETAIL = null;
	  int round = loadRound;
	  // (a ^ b) + ((a & b) << 1) is a + b, so first is 1 + 55 = 56; second is 46, which is even,
	  // so the else branch runs.
	  int first = (round ^ 0x37) + ((round & 0x37) << 1);
	  loadStep = first % 128;
	  int firstParity = first % 2;
	  int zero = 2 % 2;
	  int second = round + 45;
	  int stepValue = second % 128;
	  loadStep = stepValue;
	  done: {
	      fail: {
	          if (second % 2 != 0) {
	              int seed = loadSeed;
	              int xored = seed ^ 5;
	              int negated = -(seed & 5);
	              int sum = (xored ^ negated) + ((negated & xored) << 1);
	              loadState = (sum & ~0x2360) + (sum | 0xffffdc9f);
	              if ((sum & 2) + (sum | 2) != 0) {
	                  break fail;
	              }
	          } else {
	              int seed = loadSeed;
	              int xored = seed ^ 0x75;
	              int carry = (seed & 0x75) << 1;
	              // This reduces to seed + 117, so with seed 1 it is 118, stored in loadState;
	              // being even, it falls through, and class setup ends with loadStep at 1 + 117 =
	              // 118.
	              int sum = ((xored | carry) << 1) - (carry ^ xored);
	              loadState = sum % 128;
	              if (sum % 2 != 0) {
	                  break fail;
	              }
	          }
	          int third = round + 85;
	          loadStep = third % 128;
	          int thirdParity = third % 2;
	          int fourth = ((round | 0x75) << 1) - (round ^ 0x75);
	          loadStep = fourth % 128;
	          int fourthParity = fourth % 2;
	          break done;
	      }
	      int retry = stepValue + 117;
	      loadRound = retry % 128;
	      int retryParity = retry % 2;
	      int last = (stepValue & 0x41) + (stepValue | 0x41);
	      loadRound = last % 128;
	      int lastParity = last % 2;
	      ((ResourceLoader) null).superHashCode();
	      throw null;
	  }
	}
  
  public ResourceLoader()
  {
    init();
  }
  
  private void init() {
	  int zero = 2 % 2;
	    int round = loadRound;
	    // Each pattern ((a | b) << 1) - (a ^ b) equals a + b. On the first construction after
	    // class setup, loadStep becomes 104, loadRound 121, then loadStep 124, and the sum below
	    // is 1 + 0x7d = 126.
	    int first = ((round | 0x67) << 1) - (round ^ 0x67);
	    loadStep = first % 128;
	    int firstParity = first % 2;
	    // The decoder has to exist before readStream runs, because readStream calls decode on it.
	    this.decoder = new ResourceDecoder();
	    int step = loadStep;
	    int second = (step ^ 0x11) + ((step & 0x11) << 1);
	    int roundValue = second % 128;
	    loadRound = roundValue;
	    int secondParity = second % 2;
	    int third = roundValue + 3;
	    int stepValue = third % 128;
	    loadStep = stepValue;
	    int thirdParity = third % 2;
	    int seed = loadSeed;
	    int common = seed & 0x7d;
	    int differing = (seed | 0x7d) & ~common;
	    int sum = common - ~(differing & common | differing ^ common) - 1;
	    loadState = sum % 128;
	    // With the sum 126 even, this branch runs: loadStep goes to 18 and then 80, and sixth is
	    // 80 + 111 = 191, which is odd, so construction returns with loadRound 63.
	    if (sum % 2 == 0) {
	        int fourth = roundValue + 25;
	        loadStep = fourth % 128;
	        int fourthParity = fourth % 2;
	        int fifth = (roundValue ^ 0x57) + ((roundValue & 0x57) << 1);
	        int fifthValue = fifth % 128;
	        loadStep = fifthValue;
	        int fifthParity = fifth % 2;
	        int sixth = ((fifthValue | 0x6f) << 1) - (fifthValue ^ 0x6f);
	        loadRound = sixth % 128;
	        if (sixth % 2 == 0) {
	            int trap = 34 / 0;
	        }
	        return;
	    }
	    int fallback = (stepValue ^ 0x6f) + ((stepValue & 0x6f) << 1);
	    loadRound = fallback % 128;
	    int fallbackParity = fallback % 2;
	    ((ResourceLoader) null).superHashCode();
	    throw null;
	}
  
  public Object readStream(Context context, int resourceId, InputStream stream) throws AidEntry
  {
    int zero = 2 % 2;
    int step = loadStep;
    int trapFlag = 1;
    // This is step + 65: after one construction loadStep is 80, giving 145, which is odd, so there
    // is no division and loadRound becomes 17.
    int first = ((step | 0x41) << 1) - (step ^ 0x41);
    loadRound = first % 128;
    if (first % 2 == 0) {
      int trap = 84 / 0;
    }
    // Bit by bit, the mix below reduces to (state | 0x5f) + (state & 0x5f), that is loadState +
    // 95, and resourceId cancels out; with loadState 126 it is 221, odd, so the call goes on with
    // loadSeed 93.
    int state = loadState;
    int common = state & 0x5f;
    int differing = ~state & 0x5f | state & ~0x5f;
    int either = differing & common | differing ^ common;
    int scaledEither = either * -1965;
    int scaledCommon = common * 984;
    int partial = (scaledEither ^ scaledCommon) + ((scaledEither & scaledCommon) << 1);
    int notCommon = ~common;
    int mixed = (either ^ notCommon | either & notCommon) * 983;
    int total = ((partial | mixed) << 1) - (mixed ^ partial);
    int notEither = ~either;
    int notId = ~resourceId;
    int neither = ~(notCommon & notId | notCommon ^ notId);
    int correction = -(-((neither & notEither | notEither ^ neither) * -983));
    int adjusted = (total & correction) + (correction | total);
    int invertedEither = ~either;
    int bothSet = ~(invertedEither ^ notId | invertedEither & notId);
    int commonOff = ~(invertedEither & common | invertedEither ^ common);
    int extra = -(-((commonOff & bothSet | bothSet ^ commonOff) * 983));
    int checkValue = (adjusted ^ extra) + ((extra & adjusted) << 1);
    loadSeed = checkValue % 128;
    if (checkValue % 2 == 0)
    {
      int failStep = (step & 0x5d) + (step | 0x5d);
      loadRound = failStep % 128;
      int failParity = failStep % 2;
      throw null;
    }
    int entry = ((step | 0x45) << 1) - (step ^ 0x45);
    int entryValue = entry % 128;
    loadRound = entryValue;
    int entryParity = entry % 2;
    // A null context is rejected with code 103 before verifyLevel or the decoder sees it.
    if (context == null)
    {
      int nullStep = (entryValue & 0x2b) + (entryValue | 0x2b);
      loadStep = nullStep % 128;
      int nullParity = nullStep % 2;
      throw new AidEntry(103, null);
    }
    EnvironmentProbe.verifyLevel(resourceId);
    Object decoded = decoder.decode(context, resourceId, stream);
    int round = loadRound;
    int exitStep = round + 115;
    loadStep = exitStep % 128;
    int exitParity = exitStep % 2;
    // This mix also cancels resourceId and reduces to loadState + 33; with loadState 126 it is
    // 159, odd, so the else branch runs.
    int exitState = loadState;
    int low = exitState & 0x21;
    int high = ~low & (exitState | 0x21);
    int doubled = (low & high | high ^ low) << 1;
    int negated = -(~exitState & 0x21 ^ exitState & ~0x21);
    int notDoubled = ~doubled;
    int withId = negated ^ resourceId | negated & resourceId;
    int weighted = negated * -813 - ~(doubled * 408) - 1
        + (~(notDoubled ^ negated | notDoubled & negated) | ~withId) * -814;
    int notNegated = ~negated;
    int cleared = ~(notDoubled & notId | notDoubled ^ notId) | ~(notNegated & doubled | notNegated ^ doubled);
    int notWithId = ~withId;
    int bonus = -(-((cleared & notWithId | cleared ^ notWithId) * 407));
    int combined = (weighted ^ bonus) + ((weighted & bonus) << 1);
    int invertedNegated = ~negated;
    int lowMask = ~(invertedNegated ^ doubled | invertedNegated & doubled);
    int idMask = ~(invertedNegated & resourceId | invertedNegated ^ resourceId);
    int masks = idMask & lowMask | lowMask ^ idMask;
    int outside = ~(resourceId & doubled | doubled ^ resourceId);
    int tail = -(-((outside & masks | masks ^ outside) * 407));
    int exitValue = (combined ^ tail) + ((tail & combined) << 1);
    loadSeed = exitValue % 128;
    if (exitValue % 2 == 0)
    {
      int evenStep = (round ^ 0x5b) + ((round & 0x5b) << 1);
      loadStep = evenStep % 128;
      int evenParity = evenStep % 2;
    }
    else
    {
      // With loadRound 21 from the entry step, this gives loadStep 78 and lastStep 163; an odd
      // lastStep picks 52, which clears trapFlag so the decoded object is returned.
      round += 57;
      int oddValue = loadStep = round % 128;
      int oddParity = round % 2;
      int lastStep = oddValue + 85;
      loadRound = lastStep % 128;
      if ((lastStep % 2 == 0 ? 26 : 52) != 26) {
        trapFlag = 0;
      }
    }
    // trapFlag stays 1 on the even path and whenever lastStep is even, and the division by zero
    // then throws ArithmeticException instead of returning.
    if (trapFlag != 0) {
      int trap = 14 / 0;
    }
    return decoded;
  }
  
  public Object readById(Context context, int resourceId) throws AidEntry
  {
    int zero = 2 % 2;
    int round = loadRound;
    // This is round + 87; with loadRound 63 after one construction it is 150, even, so the call
    // continues with loadStep 22.
    int first = ((round | 0x57) << 1) - (round ^ 0x57);
    int stepValue = first % 128;
    loadStep = stepValue;
    if (first % 2 != 0) {
      throw null;
    }
    // This mix drops resourceId as well and equals loadState + 93; with loadState 126 it is 219,
    // odd, so the retry branch is taken.
    int state = loadState;
    int differing = state & ~0x5d | ~state & 0x5d;
    int carry = (state & 0x5d) << 1;
    int weighted = carry * -523 - ~-(-(differing * 263)) - 1;
    int notCarry = ~carry;
    int carryOnly = ~(notCarry | differing);
    int notDiffering = ~differing;
    int neither = ~(notDiffering ^ carry | notDiffering & carry);
    int merged = carryOnly & neither | carryOnly ^ neither;
    int invertedDiffering = ~differing;
    int idMask = ~(invertedDiffering ^ resourceId | invertedDiffering & resourceId);
    int bonus = -(-((merged & idMask | merged ^ idMask) * 262));
    int cleared = ~(carry & invertedDiffering | invertedDiffering ^ carry);
    int partial = ((weighted | bonus) << 1) - (weighted ^ bonus) - ~-(-(cleared * -786)) - 1;
    int notId = ~resourceId;
    int idOnly = ~(notId & notDiffering | notDiffering ^ notId);
    int carryMask = ~(differing & notCarry | notCarry ^ differing);
    int masks = carryMask & idOnly | idOnly ^ carryMask;
    int tail = -(-((cleared & masks | masks ^ cleared) * 262));
    int checkValue = (partial ^ tail) + ((tail & partial) << 1);
    loadSeed = checkValue % 128;
    if (checkValue % 2 != 0)
    {
      // Here round + 97 is 160, even, so readStream runs, and its result is returned when loadStep
      // + 41 is odd; in this trace readStream leaves loadStep at 20, giving 61.
      int retry = ((round | 0x61) << 1) - (round ^ 0x61);
      loadStep = retry % 128;
      if (retry % 2 == 0)
      {
        Object decoded = readStream(context, resourceId, null);
        int step = loadStep;
        int exitStep = ((step | 0x29) << 1) - (step ^ 0x29);
        loadRound = exitStep % 128;
        if (exitStep % 2 == 0)
        {
          ((Object) null).hashCode();
          throw null;
        }
        return decoded;
      }
    }
    else
    {
      int next = (stepValue & 7) + (stepValue | 7);
      int nextValue = loadRound = next % 128;
      int nextParity = next % 2;
      int last = nextValue + 63;
      loadStep = last % 128;
      int lastParity = last % 2;
    }
    // Every other path still calls readStream and then throws without returning its result.
    readStream(context, resourceId, null);
    ((ResourceLoader) null).superHashCode();
    throw null;
  }
  
  /**
   * Advances loadStep by round + 37 and sets keySeed; it relies on loadRound having been set first
   * in the static block.
   */
  static void initStatics() {
	  int zero = 2 % 2;
	    int round = loadRound;
	    int step = ((round | 0x25) << 1) - (round ^ 0x25);
	    loadStep = step % 128;
	    int stepParity = step % 2;
	    keySeed = -877251073474672002L;
	    if (stepParity != 0) {
	        throw null;
	    }
	}

  private int superHashCode() {
    return super.hashCode();
  }
}
