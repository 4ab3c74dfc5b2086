/*
 * Keeps one collector in a static holder, runs readers for two Android sensor types on their own
 * handler thread, and after one second stops them and bundles their readings with location and
 * orientation into a snapshot. create builds the collector and stores it in instance when
 * instance.ErrorHandler() is false. Otherwise it returns an IllegalStateException wrapped by
 * lambdahandleToken5.BuildConfig instead of throwing. start launches the readers and schedules
 * SnapshotTask, which calls takeSnapshot and then buildSnapshot. result returns the stored
 * snapshot once one exists and the scheduled future before that. Strings such as the service and
 * thread names are built at runtime by decode, from the table and key that the static initializer
 * installs.
 */
package app.tango.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrorel.protection.functional.isSubclassErrorHandlingOn;
import com.welrorel.protection.functional.lambdahandleToken5;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public final class SensorCollector implements DataCollector {

    /**
     * Key bytes read by decodeString. initKey sets them from the static initializer, before decode
     * can run.
     */
    private static byte[] decodeKey = null;
    /**
     * Character table that decode first passes entry by entry through a reflective method, then
     * indexes by row * width + column to translate pairs. initChars sets it.
     */
    private static char[] lookupTable = null;
    /**
     * Counters that decode advances. decodeStateB's parity chooses between setup paths, so these
     * are shared mutable state across all callers and threads.
     */
    private static int decodeStateA = 0;
    private static int decodeStateB = 1;
    /**
     * Passed through the same reflective method as the table to obtain the width used in decode's
     * row and column arithmetic.
     */
    private static char pivotChar;
    private static int keyOffset = 0;
    // The state counters only feed the odd/even branch checks below.
    static int stateCounter;
    static int stateIndex;
    /**
     * Readers in creation order. The constructor adds one per sensor type, and start, stop and
     * snapshot iterate them in this order.
     */
    private final List<SensorReader> handlers = new ArrayList<>();
    private final SensorManager sensorManager;
    private OrientationSource orientationSource;
    /**
     * One-thread scheduler that runs the snapshot task one second after start.
     */
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    /**
     * Holds the scheduled snapshot future from startMonitor. result returns it until
     * snapshotHolder has been filled.
     */
    private isSubclassErrorHandlingOn<Future<SensorSnapshot>>
            pendingFuture = isSubclassErrorHandlingOn.Protection();
    /**
     * Replaced by buildSnapshot with the finished snapshot. result checks it before pendingFuture.
     */
    private isSubclassErrorHandlingOn<SensorSnapshot>
            snapshotHolder = isSubclassErrorHandlingOn.Protection();
    private LocationSource locationSource;
    /**
     * Static holder for the collector built by create, shared by all callers.
     */
    private static isSubclassErrorHandlingOn<SensorCollector>
            instance = isSubclassErrorHandlingOn.Protection();

    /**
     * A repeat call when instance already reports a collector yields a wrapped
     * IllegalStateException with a decoded message, not an exception thrown to the caller.
     */
    public static lambdahandleToken5<SensorCollector, IllegalStateException> create(
            final Context context) {

        stateCounter = (stateIndex + 69) % 128;

        if (!instance.ErrorHandler()) {
            SensorCollector accelerometer1 =
                    new SensorCollector(context);
            instance = isSubclassErrorHandlingOn.protection(accelerometer1);
            lambdahandleToken5 inner = lambdahandleToken5.ErrorHandler(accelerometer1);
            stateCounter = (stateIndex + 59) % 128;
            return inner;
        }
        Object[] message = new Object[1];
        // The decoded text becomes the exception message. It is interned, as are the other decoded
        // strings.
        decode((byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 85), "",
                61 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), message);
        lambdahandleToken5 inner = lambdahandleToken5.BuildConfig(
                new IllegalStateException(((String) message[0]).intern())
        );
        stateCounter = (stateIndex + 81) % 128;
        return inner;

    }
    /**
     * Same as calling startMonitor with this collector as the single array element. Each call
     * starts another thread and schedules another task.
     */
    @Override
    public final void start() {

        dispatch(new Object[]{this}, -220032187, 220032187,
                System.identityHashCode(this));

    }

    /**
     * Resolves the sensor service by a decoded name. It then adds readers for types 4 and 11,
     * which are gyroscope and rotation vector in Android's Sensor constants, and creates the
     * location and orientation sources. Nothing is started until start.
     */
    private SensorCollector(final Context context) {
        SensorManager sensor1;
        Object[] serviceName = new Object[1];
        decode(
                (byte) (85 - (ViewConfiguration.getEdgeSlop() >> 16)), "",
                6 + KeyEvent.getDeadChar(0, 0), serviceName
        );
        // The cast requires the decoded name to resolve to a SensorManager; any other service
        // object fails with ClassCastException here.
        sensor1 = (SensorManager) context.getSystemService(
                ((String) serviceName[0]).intern());
        this.sensorManager = sensor1;

        // Reader order here fixes the order of readings in every snapshot.
        addHandler(4);

        addHandler(11);

        this.locationSource = new LocationSource();
        this.orientationSource = new OrientationSource(context);

    }

    /**
     * Appends without checking for duplicates, so adding a type twice gives two readers and two
     * readings.
     */
    private void addHandler(final int sensorType) {

        this.handlers.add(new SensorReader(
                sensorType));


        stateIndex = (stateCounter + 5) % 128;

    }

    private static Object startMonitor(final Object[] dat) {


        final SensorCollector accelerometer = (SensorCollector) dat[0];

        float minVolume = AudioTrack.getMinVolume();
        Object[] threadName = new Object[1];
        // The decoded string names the worker thread. The expressions only feed decode's shift and
        // length arguments.
        decode(
                (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 79), "",
                17 + TextUtils.getOffsetBefore("", 0)

                , threadName);
        final HandlerThread sensorThread = new HandlerThread(((String) threadName[0]).intern());
        // The thread must be started before getLooper, which returns null for a thread that has
        // not started.
        sensorThread.start();
        final Handler handler = new Handler(sensorThread.getLooper());

        // Each reader is passed with the sensor manager and the thread's handler to
        // SensorReader.call, the three-element form, so work posted through that handler runs on
        // this thread.
        for (final SensorReader handler1 : accelerometer.handlers) {

            SensorReader.call(new Object[]{handler1, accelerometer.sensorManager, handler},
                    1949658350, -1949658349, System.identityHashCode(handler1));

            stateCounter = (stateIndex + 1) % 128;
        }
        // The task gets the thread so that buildSnapshot can quit it after the readers stop.
        final SnapshotTask task = new SnapshotTask(accelerometer, sensorThread);
        // Overwrites any earlier future. After repeated start calls, result only reaches the
        // newest task.
        accelerometer.pendingFuture = isSubclassErrorHandlingOn.protection(
                accelerometer.scheduler.schedule(
                        task,
                        1000L, TimeUnit.MILLISECONDS
                ));
        int step = stateIndex + 43;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }

    // Only the argument array is used; the other values are ignored.
    public static Object dispatch(Object[] vararg, int stamp, int callerHash, int magic) {
        return startMonitor(vararg);
    }

    @Override
    public final isSubclassErrorHandlingOn<Future<SensorSnapshot>> result() {

        int step = stateCounter + 41;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            boolean present = snapshotHolder.ErrorHandler();
            int trap = 30 / 0;
            if (present) {
                stateIndex = (stateCounter + 115) % 128;
                return snapshotHolder.protection(ToFuture.WRAPPER);
            }
        } else if (snapshotHolder.ErrorHandler()) {
            stateIndex = (stateCounter + 115) % 128;
            return snapshotHolder.protection(ToFuture.WRAPPER);
        }
        return pendingFuture;
    }

    /**
     * Readers are stopped and the thread quit before readings are gathered. Location and
     * orientation are read only at snapshot time, not over the one-second window.
     */
    final SensorSnapshot buildSnapshot(
            final HandlerThread sensorThread) {
        stopHandlers(sensorThread);

        final List<SensorReading> sensorReadings = snapshotHandlers();
        final LocationData location = locationSource.getLocation();
        final OrientationData orientation = this.orientationSource.getOrientation();

        final SensorSnapshot snapshot =
                new SensorSnapshot(sensorReadings, location, orientation);
        // Stored so later result calls return this snapshot instead of the scheduled future.
        this.snapshotHolder = isSubclassErrorHandlingOn.protection(snapshot);
        stateCounter = (stateIndex + 31) % 128;
        return snapshot;
    }

    // Entry point used by the scheduled snapshot task.
    static SensorSnapshot takeSnapshot(final SensorCollector collector, final HandlerThread sensorThread) {
        int step = stateCounter + 105;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            collector.buildSnapshot(sensorThread);
            throw null;
        }
        return collector.buildSnapshot(sensorThread);
    }

    /**
     * Uses the two-element form of SensorReader.call, with reader and manager but no handler, for
     * each reader in list order.
     */
    private void stopHandlers(final HandlerThread sensorThread) {
        for (final SensorReader handler : this.handlers) {
            stateIndex = (stateCounter + 59) % 128;

            SensorReader.call(new Object[]{handler, this.sensorManager},
                    -1821164999, 1821165003, System.identityHashCode(handler));
        }

        // quit drops any messages still queued on the thread's looper, unlike quitSafely.
        sensorThread.quit();
        int step = stateIndex + 113;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }

    }

    /**
     * A sequential stream with Collectors.toList keeps encounter order, so readings line up with
     * the handlers list. No readers gives an empty list.
     */
    private List<SensorReading> snapshotHandlers() {

        stateCounter = (stateIndex + 97) % 128;
        final List<SensorReading> outputRead =
                this.handlers.stream()
                        .map(ToReading.MAPPER)
                        .collect(Collectors.toList());
        stateCounter = (stateIndex + 115) % 128;
        return outputRead;
    }

    /**
     * Runs from the static initializer, so decodeString sees this array rather than null.
     */
    static void initKey() {
        decodeKey = new byte[]{};
        keyOffset = 49;
    }

    /**
     * Runs from the static initializer after initKey, installing the table and pivot that decode
     * reads.
     */
    static void initChars() {
        lookupTable = new char[]{};
        pivotChar = '\ua19a';
    }

    // Builds a reflective method name from decodeKey; the result goes to out[0].
    private static void decodeString(byte lengthKey, byte startKey, short valueKey, Object[] out) {
        int i = 4 + (startKey * 2);
        int j = 0 - (lengthKey * 3);
        int k = 99 + valueKey;
        byte[] result = new byte[1 + j];
        byte[] key = decodeKey;
        int i2 = 0;
        int i3 = i;
        int i4 = k;
        if (key == null) {
            i3 = i + 1;
            i4 = j + i;
        }
        while (true) {
            result[i2] = (byte) i4;
            i = i2 + 1;
            if (i2 != j) {
                i4 += key[i3];
                i3++;
                i2 = i;
                continue;
            }
            break;
        }
        out[0] = new String(result, 0);
    }

    // Decodes an obfuscated string through a keyed character table; the result goes to out[0].
    private static void decode(byte shift, String input, int length, Object[] out) {
        try {
            Object source;
            // A null input leaves chars null, which works only when length is 0 and gives an empty
            // string.
            if (input != null) {
                decodeStateA = (decodeStateB + 61) % 128;
                source = input.toCharArray();
            } else {
                source = input;
            }
            char[] chars = (char[]) source;
            CipherState state = new CipherState();
            char[] table = lookupTable;
            Throwable failure;
            decoding:
            {
                if (table != null) {
                    int step = decodeStateB + 119;
                    decodeStateA = step % 128;
                    int size;
                    char[] decodedTable;
                    int index;
                    if (step % 2 != 0) {
                        size = table.length;
                        decodedTable = new char[size];
                        index = 1;
                    } else {
                        size = table.length;
                        decodedTable = new char[size];
                        index = 0;
                    }
                    for (; index < size; index++) {
                        char value = table[index];
                        char decoded;
                        try {
                            Object[] args = {(int) value};
                            // The Method is cached in the shared ReflectionCache map under a fixed
                            // key, so the class load and getMethod run once. The pivot lookup
                            // below uses the same key and method.
                            Map cache = ReflectionCache.cache;
                            Object method = cache.get(-462860383);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) View.MeasureSpec.makeMeasureSpec(0,
                                        0), (KeyEvent.getMaxKeyCode() >> 16) + 2060, Color.argb(0, 0, 0, 0) + 45);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeString(zero, zeroCopy, (byte) zeroCopy, name);
                                method = type.getMethod((String) name[0], int.class);
                                cache.put(-462860383, method);
                            }
                            // Static invocation with a null receiver. The result is unboxed from
                            // Character.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps thrown exceptions in InvocationTargetException,
                            // which is why the cause is unwrapped after the block.
                            failure = e;
                            break decoding;
                        }
                        decodedTable[index] = decoded;
                    }
                    table = decodedTable;
                }
                char width = pivotChar;
                char widthValue;
                try {
                    Object[] args = {(int) width};
                    Map cache = ReflectionCache.cache;
                    Object method = cache.get(-462860383);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (ImageFormat.getBitsPerPixel(0) + 1),
                                ExpandableListView.getPackedPositionGroup(0L) + 2060,
                                TextUtils.getOffsetBefore("", 0) + 45);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        decodeString(zero, zeroCopy, (byte) zeroCopy, name);
                        method = type.getMethod((String) name[0], int.class);
                        cache.put(-462860383, method);
                    }
                    widthValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                // Sized by length, not by the input, so an input shorter than length fails with
                // ArrayIndexOutOfBoundsException.
                char[] result = new char[length];
                int end;
                // For an odd length, the last char is decoded alone by subtracting shift in the
                // else path and excluded from pairing. Length 5 gives end 4, pairs 0-1 and 2-3,
                // and index 4 alone.
                if (length % 2 != 0) {
                    int step = decodeStateA + 67;
                    decodeStateB = step % 128;
                    if (step % 2 == 0) {
                        end = length + 119;
                        result[end] = (char) (chars[end] % shift);
                    } else {
                        end = length - 1;
                        result[end] = (char) (chars[end] - shift);
                    }
                } else {
                    end = length;
                }
                // An end of 0 or 1 skips pairing, leaving result with only the trailing char
                // before the XOR pass.
                if (end > 1) {
                    decodeStateA = (decodeStateB + 55) % 128;
                    state.position = 0;
                    while (true) {
                        int pos = state.position;
                        if (pos >= end) {
                            break;
                        }
                        char first = chars[pos];
                        state.firstChar = first;
                        char second = chars[pos + 1];
                        state.secondChar = second;
                        // Identical chars bypass the table: each just has shift subtracted. The
                        // local pos++ does not move state.position.
                        if (first == second) {
                            result[pos] = (char) (first - shift);
                            pos++;
                            result[pos] = (char) (second - shift);
                        } else {
                            Map cache;
                            int column;
                            try {
                                // The reflective call gets state several times and returns the
                                // value compared as a column. The row and column fields read below
                                // come from state, which the reflective calls receive.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) widthValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) widthValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) widthValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) widthValue;
                                args[1] = state;
                                args[0] = state;
                                cache = ReflectionCache.cache;
                                Object method = cache.get(-629332271);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (android.os.Process.getGidForName("")
                                            + 1), Drawable.resolveOpacity(0, 0),
                                            39 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                    Class[] types = new Class[13];
                                    types[0] = Object.class;
                                    types[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    types[2] = intType;
                                    types[3] = Object.class;
                                    types[4] = Object.class;
                                    types[5] = intType;
                                    types[6] = Object.class;
                                    types[7] = Object.class;
                                    types[8] = intType;
                                    types[9] = Object.class;
                                    types[10] = Object.class;
                                    types[11] = intType;
                                    types[12] = Object.class;
                                    method = type.getMethod("", types);
                                    cache.put(-629332271, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            int secondColumn = state.secondColumn;
                            // Same column: a second reflective method returns the first output's
                            // table index. The second uses row * width + column, row-major; with
                            // width 5, row 2 and column 3 give index 13.
                            if (column == secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) widthValue;
                                    args[8] = state;
                                    args[7] = (int) widthValue;
                                    args[6] = (int) widthValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) widthValue;
                                    args[2] = (int) widthValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = cache.get(-599719500);
                                    if (method == null) {
                                        char marker = (char) View.MeasureSpec.getMode(0);
                                        int offset = ExpandableListView.getPackedPositionGroup(0L) + 1623;
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class type = (Class) ReflectionCache.loadClass(marker, offset,
                                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 31);
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] name = new Object[1];
                                        decodeString(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                        String methodName = (String) name[0];
                                        Class[] types = new Class[11];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        types[2] = intType;
                                        types[3] = intType;
                                        types[4] = Object.class;
                                        types[5] = Object.class;
                                        types[6] = intType;
                                        types[7] = intType;
                                        types[8] = Object.class;
                                        types[9] = intType;
                                        types[10] = Object.class;
                                        method = type.getMethod(methodName, types);
                                        cache.put(-599719500, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * widthValue + state.secondColumn;
                                int position = state.position;
                                result[position] = table[firstIndex];
                                result[position + 1] = table[secondIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // Same row: each column moves one left with wraparound via (c + w
                                // - 1) % w. With width 5, column 0 becomes 4. The shifted columns
                                // are written back into state.
                                if (firstRow == secondRow) {
                                    decodeStateB = (decodeStateA + 83) % 128;
                                    int firstColumn = state.firstColumn = (state.firstColumn + widthValue - 1)
                                            % widthValue;
                                    int shiftedSecond = state.secondColumn = (secondColumn + widthValue - 1) % widthValue;
                                    int position = state.position;
                                    result[position] = table[firstRow * widthValue + firstColumn];
                                    result[position + 1] = table[secondRow * widthValue + shiftedSecond];
                                } else {
                                    // Different row and column: each char keeps its own row and
                                    // takes the other's column, the opposite corners of their
                                    // rectangle.
                                    int secondIndex = secondRow * widthValue + state.firstColumn;
                                    int position = state.position;
                                    result[position] = table[firstRow * widthValue + secondColumn];
                                    result[position + 1] = table[secondIndex];
                                }
                            }
                        }
                        // Advances past both chars of the pair in every branch.
                        state.position += 2;
                    }
                }
                // XOR with 0x359a is its own inverse and covers every position, including the odd
                // trailing char.
                int index = 0;
                while (index < length) {
                    int counter = decodeStateB;
                    result[index] ^= 0x359a;
                    index++;
                    decodeStateA = (counter + 93) % 128;
                }
                out[0] = new String(result);
                return;
            }
            // Rethrows the underlying exception when the failure is a wrapper, otherwise the
            // failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked ones included, leave decode without a throws
     * clause. The return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Key and table must be installed before any decode call. The counters reset to 0 and 1
        // here before the parity steps below.
        initKey();

        decodeStateA = 0;
        decodeStateB = 1;

        stateCounter = 0;
        stateIndex = 1;
        initChars();
        int step = stateCounter + 87;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

}
