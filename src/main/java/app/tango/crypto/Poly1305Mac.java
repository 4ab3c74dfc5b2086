/*
 * Computes a Poly1305 tag over a byte stream. setKey must come first: it splits the first 16 key
 * bytes into a clamped multiplier r held as five 26-bit limbs, with 5r precomputed, and keeps the
 * last 16 bytes as a final addend. update collects input in a 16-byte buffer and hands each full
 * block to transformBlock, which adds the block into the accumulator limbs and multiplies by r
 * modulo 2^130 - 5. digest handles the last buffered block, fully reduces the accumulator, adds
 * the key words, writes 16 bytes and resets for another message. Static counters are stepped
 * modulo 128 across calls, and their parity picks branches in several methods.
 */
package app.tango.crypto;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class Poly1305Mac {
   /**
    * Byte deltas read by decodeBytes; initDecodeTables assigns it together with decodeBase.
    */
   private static byte[] decodeTable = null;
   private static int decodeBase;
   private static int decodeCounter;
   private static int decodeParity;
   /**
    * Static, so one value is shared by every instance; nearly every method steps it modulo 128,
    * and its parity or that of secondaryCounter selects branches in transformBlock, loadKey and
    * setKey.
    */
   private static int callCounter = 0;
   private static int secondaryCounter;
   private static int charSeed;
   private final byte[] scratch = new byte[1];
   private final MacListener pending = null;
   /**
    * Holds the block being assembled; bufferLength counts its filled bytes, from 0 to 16.
    */
   private final byte[] buffer = new byte[16];
   private int bufferLength = 0;
   /**
    * Clamped r as 26-bit limbs: r0 holds bits 0-25, r1 bits 26-51, and so on, with r4 holding the
    * top 20 bits.
    */
   private int r0;
   private int r1;
   private int r2;
   private int r3;
   private int r4;
   /**
    * s1..s4 are 5 times r1..r4: 2^130 is congruent to 5 modulo 2^130 - 5, so any product term
    * weighted 2^130 or more is folded back by multiplying by 5.
    */
   private int s1;
   private int s2;
   private int s3;
   private int s4;
   /**
    * Accumulator limbs, 26 bits each, in this order: limb2 holds bits 0-25, limb0 bits 26-51,
    * limb1 bits 52-77, limb3 bits 78-103 and limb4 bits 104-129, as the splits in transformBlock
    * and digest show.
    */
   private int limb0;
   private int limb1;
   private int limb2;
   private int limb3;
   private int limb4;
   /**
    * Words read from key bytes 16, 20, 24 and 28; digest adds them to the reduced accumulator.
    */
   private int key0;
   private int key1;
   private int key2;
   private int key3;

   static {
      // initDecodeTables runs before the counters are set, so decodeBase is already assigned when
      // they start.
      decodeBase = 0;
      initDecodeTables();
      decodeCounter = 0;
      decodeParity = 1;
      callCounter = 0;
      secondaryCounter = 1;
      charSeed = 1479495944;
   }

   /**
    * Only args[0], the Poly1305Mac, is read. The method updates its limbs in place and returns
    * null.
    */
   public static Object transformBlock(Object[] args, int key, int check, int hash) {
      Poly1305Mac mac = (Poly1305Mac) args[0];
      int next = callCounter + 101;
      int step = next % 128;
      secondaryCounter = step;
      if (next % 2 == 0 ? mac.bufferLength < 123 : mac.bufferLength < 16) {
         // a partial block is padded with a single 1 byte followed by zeros
         step += 33;
         callCounter = step % 128;
         int pos;
         if (step % 2 != 0) {
            byte[] block = mac.buffer;
            int length = mac.bufferLength;
            block[length] = 1;
            pos = length >>> 1;
         } else {
            byte[] block = mac.buffer;
            int length = mac.bufferLength;
            block[length] = 1;
            pos = 1 + length;
         }
         // Zero-filling the rest of the block keeps bytes left over from an earlier block out of
         // the sum.
         while (pos < 16) {
            int counter = secondaryCounter = (callCounter + 35) % 128;
            mac.buffer[pos] = 0;
            pos++;
            callCounter = (counter + 75) % 128;
         }
      }

      // IntCodec.dispatch reads the four 32-bit words of the block at offsets 0, 4, 8 and 12. t1
      // to t3 are masked to unsigned longs so that the shifted combinations below do not pick up
      // sign bits.
      long t0 = ((Integer) IntCodec.dispatch(new Object[]{mac.buffer, Integer.valueOf(0)},
            -698318813, 698318814, 0)).intValue();
      long t1 = ((Integer) IntCodec.dispatch(new Object[]{mac.buffer, Integer.valueOf(4)},
            -698318813, 698318814, 4)).intValue() & 0xffffffffL;
      long t2 = ((Integer) IntCodec.dispatch(new Object[]{mac.buffer, Integer.valueOf(8)},
            -698318813, 698318814, 8)).intValue() & 0xffffffffL;
      long t3 = ((Integer) IntCodec.dispatch(new Object[]{mac.buffer, Integer.valueOf(12)},
            -698318813, 698318814, 12)).intValue() & 0xffffffffL;
      // Splits the 128-bit block into 26-bit pieces at bits 0, 26, 52, 78 and 104, and adds each
      // to the matching accumulator limb.
      int h0 = mac.limb2 = (int) (mac.limb2 + (t0 & 0x3ffffffL));
      mac.limb0 = (int) (mac.limb0 + ((t1 << 32 | t0 & 0xffffffffL) >>> 26 & 0x3ffffffL));
      mac.limb1 = (int) (mac.limb1 + ((t2 << 32 | t1) >>> 20 & 0x3ffffffL));
      mac.limb3 = (int) (mac.limb3 + (0x3ffffffL & (t3 << 32 | t2) >>> 14));
      int h4 = mac.limb4 = (int) (mac.limb4 + (t3 >>> 8));
      // 16777216 is 2^24, and limb4 starts at bit 104, so this adds 2^(104+24) = 2^128. A partial
      // block has its 1 byte of padding in place of this bit.
      if (mac.bufferLength == 16) {
         callCounter = (secondaryCounter + 25) % 128;
         // a full block gets the 2^128 bit
         mac.limb4 = h4 + 16777216;
      }

      // Schoolbook product h*r modulo 2^130 - 5, one sum per result limb. For example, in d0,
      // limb0 (weight 2^26) times r4 (weight 2^104) has weight 2^130, so s4 = 5*r4 is used. With
      // limbs near 2^26 and s below about 2^29, each term stays under about 2^55 and five of them
      // fit in a long.
      long d0 = mulLimb(h0, mac.r0)
            + mulLimb(mac.limb0, mac.s4)
            + mulLimb(mac.limb1, mac.s3)
            + mulLimb(mac.limb3, mac.s2)
            + mulLimb(mac.limb4, mac.s1);
      long d1 = mulLimb(mac.limb2, mac.r1)
            + mulLimb(mac.limb0, mac.r0)
            + mulLimb(mac.limb1, mac.s4)
            + mulLimb(mac.limb3, mac.s3)
            + mulLimb(mac.limb4, mac.s2);
      long d2 = mulLimb(mac.limb2, mac.r2)
            + mulLimb(mac.limb0, mac.r1)
            + mulLimb(mac.limb1, mac.r0)
            + mulLimb(mac.limb3, mac.s4)
            + mulLimb(mac.limb4, mac.s3);
      long d3 = mulLimb(mac.limb2, mac.r3)
            + mulLimb(mac.limb0, mac.r2)
            + mulLimb(mac.limb1, mac.r1)
            + mulLimb(mac.limb3, mac.r0)
            + mulLimb(mac.limb4, mac.s4);
      long d4 = mulLimb(mac.limb2, mac.r4)
            + mulLimb(mac.limb0, mac.r3)
            + mulLimb(mac.limb1, mac.r2)
            + mulLimb(mac.limb3, mac.r1)
            + mulLimb(mac.limb4, mac.r0);
      // Carries 26 bits at a time from d0 up to d4. The carry out of d4 has weight 2^130, so it is
      // multiplied by 5 and added back into the lowest limb.
      long c1 = d1 + (d0 >>> 26);
      long c2 = d2 + (c1 >>> 26);
      mac.limb1 = (int) c2 & 0x3ffffff;
      long c3 = d3 + (c2 >>> 26);
      mac.limb3 = (int) c3 & 0x3ffffff;
      long c4 = d4 + (c3 >>> 26);
      mac.limb4 = (int) c4 & 0x3ffffff;
      int low = ((int) d0 & 0x3ffffff) + (int) (c4 >>> 26) * 5;
      // A single extra carry from the low limb into limb0 leaves limb0 possibly slightly above 26
      // bits. This partial reduction is enough between blocks, and digest finishes it.
      mac.limb0 = ((int) c1 & 0x3ffffff) + (low >>> 26);
      mac.limb2 = low & 0x3ffffff;
      return null;
   }

   /**
    * Fills out[0] with a string of the given length. Each source char is offset by charOffset and
    * passed, with charSeed, through a method found by reflection. Each method is looked up once,
    * then kept in ReflectionCache.methods under its integer id. The result is then rotated left by
    * rotation and optionally reversed.
    */
   private static void decodeString(int charOffset, int rotation, boolean reverse, int length, String source, Object[] out) {
      try {
         int next = decodeCounter + 87;
         decodeParity = next % 128;
         Object sourceChars;
         if (next % 2 == 0) {
            int trap = 11 / 0;
            if (source == null) {
               sourceChars = source;
            } else {
               sourceChars = source.toCharArray();
            }
         } else if (source == null) {
            sourceChars = source;
         } else {
            sourceChars = source.toCharArray();
         }
         char[] chars = (char[]) sourceChars;
         DecodeState state = new DecodeState();
         char[] result = new char[length];
         state.index = 0;
         decodeCounter = (decodeParity + 125) % 128;
         Throwable error;
         decode: while (true) {
            int index = state.index;
            if (index >= length) {
               if (rotation > 0) {
                  decodeCounter = (decodeParity + 89) % 128;
                  state.shift = rotation;
                  // Rotates left by shift using a copy: the first shift chars move to the end. For
                  // example, length 5 with shift 2 turns abcde into cdeab.
                  char[] copy = new char[length];
                  System.arraycopy(result, 0, copy, 0, length);
                  int shift = state.shift;
                  System.arraycopy(copy, 0, result, length - shift, shift);
                  int shiftAgain = state.shift;
                  System.arraycopy(copy, shiftAgain, result, 0, length - shiftAgain);
               }
               if (reverse) {
                  char[] reversed = new char[length];
                  state.index = 0;
                  while (true) {
                     // state.index is changed only by the reflectively invoked method, so this
                     // loop depends on that call to step forward.
                     int position = state.index;
                     if (position >= length) {
                        result = reversed;
                        break;
                     }
                     reversed[position] = result[length - position - 1];
                     try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = state;
                        callArgs[0] = state;
                        Map methods = ReflectionCache.methods;
                        Object advance = methods.get(1168205869);
                        if (advance == null) {
                           char classKey = (char) View.getDefaultSize(0, 0);
                           int classIndex = 393 - ExpandableListView.getPackedPositionType(0L);
                           double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                           Class owner = (Class) ReflectionCache.loadClass(classKey, classIndex,
                                 (degrees > 0.0 ? 1
                                 : degrees == 0.0 ? 0 : -1) + 30);
                           byte first = (byte) (decodeBase & 5);
                           byte second = (byte) (first - 1);
                           Object[] name = new Object[1];
                           decodeBytes(first, second, (byte) second, name);
                           advance = owner.getMethod((String) name[0], Object.class, Object.class);
                           methods.put(1168205869, advance);
                        }
                        ((Method) advance).invoke(null, callArgs);
                     } catch (Throwable e) {
                        error = e;
                        break decode;
                     }
                  }
               }
               out[0] = new String(result);
               return;
            }
            // state.current receives the raw source char before the offset is added, so the
            // invoked methods can read it from state.
            char current = result[index] = (char) (charOffset + (state.current = chars[index]));
            int seed = Poly1305Mac.charSeed;
            Map methods;
            char decoded;
            try {
               Object[] callArgs = new Object[2];
               callArgs[1] = seed;
               callArgs[0] = (int) current;
               methods = ReflectionCache.methods;
               Object transform = methods.get(1311648156);
               if (transform == null) {
                  float distance = PointF.length(0.0F, 0.0F);
                  Class owner = (Class) ReflectionCache.loadClass((char) ((distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1)
                        + 26199), 799 - (ViewConfiguration.getTapTimeout() >> 16),
                        TextUtils.lastIndexOf("", '0') + 39);
                  byte first = (byte) 0;
                  byte second = (byte) first;
                  Object[] name = new Object[1];
                  decodeBytes(first, second, (byte) second, name);
                  String methodName = (String) name[0];
                  Class[] types = new Class[2];
                  types[1] = types[0] = int.class;
                  transform = owner.getMethod(methodName, types);
                  methods.put(1311648156, transform);
               }
               decoded = (Character) ((Method) transform).invoke(null, callArgs);
            } catch (Throwable e) {
               error = e;
               break;
            }
            result[index] = decoded;
            try {
               Object[] callArgs = new Object[2];
               callArgs[1] = state;
               callArgs[0] = state;
               Object advance = methods.get(1168205869);
               if (advance == null) {
                  Class owner = (Class) ReflectionCache.loadClass((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                        android.os.Process.getGidForName("") + 394, 30 - Drawable.resolveOpacity(0, 0));
                  byte first = (byte) (decodeBase & 5);
                  byte second = (byte) (first - 1);
                  Object[] name = new Object[1];
                  decodeBytes(first, second, (byte) second, name);
                  advance = owner.getMethod((String) name[0], Object.class, Object.class);
                  methods.put(1168205869, advance);
               }
               ((Method) advance).invoke(null, callArgs);
               continue;
            } catch (Throwable e) {
               error = e;
            }
            break;
         }
         // Failures from Method.invoke arrive wrapped, so the underlying cause is rethrown when
         // there is one.
         Throwable cause = error.getCause();
         if (cause != null) {
            throw cause;
         }
         throw error;
      } catch (Throwable undeclared) {
         // rethrowUnchecked lets any Throwable, checked or not, leave this method without a throws
         // clause.
         throw rethrowUnchecked(undeclared);
      }
   }

   /**
    * Runs transformBlock on the current buffer and leaves bufferLength unchanged.
    */
   private void flushBlock() {
      Object[] args = new Object[]{this};
      transformBlock(args, -2106997284, 2106997284, System.identityHashCode(this));
   }

   /**
    * Treats limb as unsigned before widening, then multiplies by factor as a signed long.
    */
   private static final long mulLimb(int limb, int factor) {
      callCounter = (secondaryCounter + 37) % 128;
      return (limb & 0xffffffffL) * factor;
   }

   static void initDecodeTables() {
      decodeTable = new byte[]{};
      decodeBase = 155;
   }

   /**
    * out must have 16 bytes free from offset. Otherwise the method builds a message with
    * decodeString and throws OutputTooShortException, and no state changes.
    */
   public final int digest(byte[] out, int offset) {
      if (offset + 16 <= out.length) {
         // Any buffered bytes, full or partial, form the last block. update never flushes the
         // final block itself.
         if (this.bufferLength > 0) {
            callCounter = (secondaryCounter + 85) % 128;
            transformBlock(new Object[]{this}, -2106997284, 2106997284, System.identityHashCode(this));
            secondaryCounter = (callCounter + 75) % 128;
         }
         Object[] lastArgs = new Object[3];
         Object[] thirdArgs = new Object[3];
         Object[] secondArgs = new Object[3];
         Object[] firstArgs = new Object[3];
         int h1 = this.limb0;
         int h0 = this.limb2;
         // Full carry chain, with the top carry folded back times 5, so that each limb ends up
         // within 26 bits before the comparison with the modulus.
         int c1 = h1 + (h0 >>> 26);
         int c2 = limb1 + (c1 >>> 26);
         int c3 = limb3 + (c2 >>> 26);
         int h2 = c2 & 0x3ffffff;
         int c4 = limb4 + (c3 >>> 26);
         int h3 = c3 & 0x3ffffff;
         int c0 = (h0 & 0x3ffffff) + (c4 >>> 26) * 5;
         int h4 = c4 & 0x3ffffff;
         int m1 = (c1 & 0x3ffffff) + (c0 >>> 26);
         int m0 = c0 & 0x3ffffff;
         // subtract 2^130 - 5 in constant time when the value is not smaller
         int g0 = m0 + 5;
         int g1 = (g0 >>> 26) + m1;
         int g2 = (g1 >>> 26) + h2;
         int g3 = (g2 >>> 26) + h3;
         // 67108864 is 2^26. At the top limb's weight of 2^104 this subtracts 2^130, so g = h + 5
         // - 2^130 = h - (2^130 - 5).
         int g4 = (g3 >>> 26) + h4 - 67108864;
         // When g4 is negative, its sign bit is 1 and select = 0, so keep is all ones and h is
         // kept. Otherwise select is all ones and g, the reduced value, is taken.
         int select = (g4 >>> 31) - 1;
         int keep = ~select;
         int f0 = this.limb2 = m0 & keep | g0 & 0x3ffffff & select;
         int f1 = m1 & keep | g1 & 0x3ffffff & select;
         this.limb0 = f1;
         int f2 = h2 & keep | g2 & 0x3ffffff & select;
         limb1 = f2;
         int f3 = 0x3ffffff & g3 & select | h3 & keep;
         limb3 = f3;
         int f4 = limb4 = keep & h4 | g4 & select;
         // Repacks the five 26-bit limbs into four 32-bit words and adds the key words. Each carry
         // moves into the next word through the shift by 32, and the carry out of word3 is
         // dropped, which gives the sum modulo 2^128.
         long w0 = ((f0 | f1 << 26) & 0xffffffffL) + (key0 & 0xffffffffL);
         long w1 = ((f1 >>> 6 | f2 << 20) & 0xffffffffL) + (key1 & 0xffffffffL);
         long w2 = ((f2 >>> 12 | f3 << 14) & 0xffffffffL) + (key2 & 0xffffffffL);
         long w3 = ((f4 << 8 | f3 >>> 18) & 0xffffffffL) + (0xffffffffL & key3);
         int word0 = (int) w0;
         firstArgs[0] = word0;
         firstArgs[1] = out;
         firstArgs[2] = offset;
         IntCodec.dispatch(firstArgs, -1836182211, 1836182211, word0);
         long sum1 = w1 + (w0 >>> 32);
         int word1 = (int) sum1;
         secondArgs[0] = word1;
         secondArgs[1] = out;
         secondArgs[2] = offset + 4;
         IntCodec.dispatch(secondArgs, -1836182211, 1836182211, word1);
         long sum2 = w2 + (sum1 >>> 32);
         int word2 = (int) sum2;
         thirdArgs[0] = word2;
         thirdArgs[1] = out;
         thirdArgs[2] = offset + 8;
         IntCodec.dispatch(thirdArgs, -1836182211, 1836182211, word2);
         int word3 = (int) (w3 + (sum2 >>> 32));
         lastArgs[0] = word3;
         lastArgs[1] = out;
         lastArgs[2] = offset + 12;
         IntCodec.dispatch(lastArgs, -1836182211, 1836182211, word3);
         // Clears the accumulator and buffer while keeping r, s and the key words.
         this.reset();
         return 16;
      }

      int charOffset = 112 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
      int rotation = 19 - View.combineMeasuredStates(0, 0);
      int length = (byte) KeyEvent.getModifierMetaStateMask() + 28;
      Object[] message = new Object[1];
      decodeString(charOffset, rotation, false, length, "", message);
      throw new OutputTooShortException(((String) message[0]).intern());
   }

   /**
    * The unchecked cast to T lets the compiler accept a checked Throwable. The RuntimeException
    * return type lets callers write throw at the call site.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Writes count*2 + 1 bytes, each the running total of the table entries that follow index.
    * String(byte[], int) turns each byte into a char whose high byte is the given 0.
    */
   private static void decodeBytes(int base, short start, byte count, Object[] out) {
      byte[] table = decodeTable;
      int last = count * 2;
      int value = base * 3 + 115;
      int index = 3 - start * 4;
      byte[] result = new byte[last + 1];
      int pos;
      if (table == null) {
         value += index;
         pos = 0;
      } else {
         pos = 0;
      }

      while (true) {
         result[pos] = (byte) value;
         if (pos == last) {
            out[0] = new String(result, 0);
            return;
         }
         index++;
         pos++;
         value += table[index];
      }
   }

   private void loadKey(byte[] key) {
      int next = secondaryCounter + 53;
      callCounter = next % 128;
      // When the length check passes, the 32 bytes are read as eight 32-bit words through
      // IntCodec.dispatch. Otherwise a message is built and IllegalArgumentException is thrown.
      if (next % 2 != 0 ? key.length == 34 : key.length == 32) {
         int t0 = ((Integer) IntCodec.dispatch(new Object[]{key, Integer.valueOf(0)}, -698318813,
               698318814, 0)).intValue();
         int t1 = ((Integer) IntCodec.dispatch(new Object[]{key, Integer.valueOf(4)}, -698318813,
               698318814, 4)).intValue();
         int t2 = ((Integer) IntCodec.dispatch(new Object[]{key, Integer.valueOf(8)}, -698318813,
               698318814, 8)).intValue();
         int t3 = ((Integer) IntCodec.dispatch(new Object[]{key, Integer.valueOf(12)},
               -698318813, 698318814, 12)).intValue();
         // Repacks the words into 26-bit limbs. The masks 0x3ffff03, 0x3ffc0ff, 0x3f03fff and
         // 0xfffff clear the bits that Poly1305 clamping requires to be zero.
         this.r0 = 0x3ffffff & t0;
         int clamped1 = this.r1 = (t0 >>> 26 | t1 << 6) & 0x3ffff03;
         int clamped2 = this.r2 = (t1 >>> 20 | t2 << 12) & 0x3ffc0ff;
         int clamped3 = this.r3 = (t2 >>> 14 | t3 << 18) & 0x3f03fff;
         int clamped4 = this.r4 = t3 >>> 8 & 0xfffff;
         this.s1 = clamped1 * 5;
         this.s2 = clamped2 * 5;
         this.s3 = clamped3 * 5;
         this.s4 = clamped4 * 5;
         this.key0 = ((Integer) IntCodec.dispatch(new Object[]{key, Integer.valueOf(16)},
               -698318813, 698318814, 16)).intValue();
         this.key1 = ((Integer) IntCodec.dispatch(new Object[]{key,
               Integer.valueOf(20)}, -698318813, 698318814, 20)).intValue();
         this.key2 = ((Integer) IntCodec.dispatch(new Object[]{key,
               Integer.valueOf(24)}, -698318813, 698318814, 24)).intValue();
         this.key3 = ((Integer) IntCodec.dispatch(new Object[]{key, Integer.valueOf(28)},
               -698318813, 698318814, 28)).intValue();
         int after = callCounter + 69;
         secondaryCounter = after % 128;
         if (after % 2 == 0) {
            throw null;
         }
         return;
      }

      int charOffset = 97 - TextUtils.getTrimmedLength("");
      float distance = PointF.length(0.0F, 0.0F);
      int rotation = 6 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
      int length = ExpandableListView.getPackedPositionChild(0L) + 31;
      Object[] message = new Object[1];
      decodeString(charOffset, rotation, true, length, "", message);
      throw new IllegalArgumentException(((String) message[0]).intern());
   }

   /**
    * params is cast to MacKey, so any other MacParameters type fails with ClassCastException.
    * reset runs after the key loads, so the new key starts with an empty accumulator.
    */
   public final void setKey(MacParameters params) {
      callCounter = (secondaryCounter + 99) % 128;
      Object[] args = new Object[1];
      this.loadKey((byte[]) MacKey.unwrap(args, 32663166, -32663166,
            System.identityHashCode(args[0] = (MacKey) params)));
      this.reset();
      int next = callCounter + 93;
      secondaryCounter = next % 128;
      if (next % 2 == 0) {
         int trap = 41 / 0;
      }
   }

   public final void update(byte[] input, int offset, int length) {
      callCounter = (secondaryCounter + 115) % 128;
      int processed = 0;
      // A full buffer is flushed only when more input follows, so the last block always stays
      // buffered for digest. With 20 bytes, the first pass fills 16, the second pass flushes them
      // and copies 4, and digest pads those 4. Length 0 skips the loop.
      while (length > processed) {
         if (this.bufferLength == 16) {
            transformBlock(new Object[]{this}, -2106997284, 2106997284, System.identityHashCode(this));
            this.bufferLength = 0;
         }
         int count = Math.min(length - processed, 16 - this.bufferLength);
         System.arraycopy(input, offset + processed, this.buffer, this.bufferLength, count);
         processed += count;
         this.bufferLength += count;
         secondaryCounter = (callCounter + 109) % 128;
      }
   }

   /**
    * Zeroes the accumulator limbs and bufferLength. r, s and the key words stay as loaded.
    */
   private void reset() {
      int next = callCounter + 31;
      secondaryCounter = next % 128;
      int parity = next % 2;
      this.bufferLength = 0;
      this.limb4 = 0;
      this.limb3 = 0;
      this.limb1 = 0;
      this.limb0 = 0;
      this.limb2 = 0;
   }
}
