package com.welrorel.protection.model;

import app.tango.common.Setting;
import com.welrorel.protection.functional.OptionalValue;

import java.util.Arrays;
import java.util.Locale;

public final class BuildConfig {
    private static int lastState;
    private static int currentState = 1;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final boolean sixthFlag;
    public final boolean seventhFlag;
    public final boolean eighthFlag;
    public final OptionalValue<Iterable<ConfigItem>> items;
    public final OptionalValue<String> firstString;
    public final int numericValue;
    public final OptionalValue<String> secondString;
    public final ConfigValue[] configValues;
    public final OptionalValue<Integer> optionalInt;
    public final OptionalValue<String> thirdString;
    public final OptionalValue<Long> firstLong;
    public final OptionalValue<Long> secondLong;
    public final OptionalValue<String> fourthString;
    public final Locale locale;
    public final OptionalValue<Setting> setting;

    // Picks the hash or the equality routine from the key arithmetic.
    public static Object dispatch(Object[] os, int i, int i1, int i2) {
        int i3 = ~i;
        return i * -380 + i1 * 382 + (i1 | i2 | i3) * -381 + (~(i | i1) | (~(~i2 | i1) | ~(~i1 | i3))) * 381
                + ~(i3 | i1) * 381 != 1 ? computeHash(os) : compare(os);
    }

    private static Object compare(Object[] os) {
        boolean z = false;
        Boolean b = false;
        BuildConfig config = (BuildConfig) os[0];
        Object o = os[1];
        int state = currentState;
        int i = state & 0x45;
        int i1 = i + (state ^ 0x45 | i);
        int i2 = i1 % 128;
        lastState = i2;
        if (i1 % 2 != 0) {
            throw null;
        }
        if (config == o) {
            int i3 = (state ^ 0x59 | state & 0x59) << 1;
            int i4 = -(state & ~0x59 | ~state & 0x59);
            int i5 = (i3 & i4) + (i3 | i4);
            lastState = i5 % 128;
            if (i5 % 2 != 0) {
                throw null;
            }
            return Boolean.TRUE;
        }
        if (o != null) {
            i2 += 83;
            currentState = i2 % 128;
            if (config.getClass() == o.getClass()) {
                BuildConfig other = (BuildConfig) o;
                if (config.firstFlag != other.firstFlag) {
                    int state2 = currentState;
                    int i3 = state2 & 0x29;
                    int i4 = (state2 | 0x29) & ~i3;
                    int i5 = -(-(i3 << 1));
                    int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
                    lastState = i6 % 128;
                    if (i6 % 2 != 0) {
                        throw null;
                    }
                    return Boolean.FALSE;
                }
                if (config.secondFlag != other.secondFlag) {
                    int identityHashCode = System.identityHashCode(config);
                    int i3 = 0x93de4aac ^ identityHashCode;
                    int i4 = 0x93de4aac & identityHashCode;
                    int i5 = -(-(~(i3 & i4 | i3 ^ i4) * 420));
                    int i6 = ~i5 & 0x13a19c3f | 0xec5e63c0 & i5;
                    int i7 = -(-((i5 & 0x13a19c3f) << 1));
                    int i8 = (i6 & i7) + (i7 | i6);
                    int i9 = i8 & 0x472aa0d0;
                    int i10 = i9 - ~-(-(0x472aa0d0 ^ i8 | i9)) - 1;
                    int i11 = ~(~identityHashCode | 0x93de4aac);
                    int i12 = (i11 & 0x804808ac | 0x804808ac ^ i11) * 420;
                    int i13 = i10 & i12;
                    int i14 = ((i10 ^ i12 | i13) << 1) - ((i12 | i10) & ~i13);
                    int identityHashCode1 = System.identityHashCode(config);
                    int i15 = ~identityHashCode1;
                    int i16 = ~(0xe148ea24 | i15);
                    int i17 = ~identityHashCode1;
                    int i18 = 0x9da67690 & i17 | identityHashCode1 & 0x6259896f;
                    int i19 = 0x9da67690 & identityHashCode1;
                    int i20 = ~(i18 & i19 | i18 ^ i19);
                    int i21 = ~i20 & i16 | ~i16 & i20;
                    int i22 = i16 & i20;
                    int i23 = -(-((i22 & i21 | i21 ^ i22) * 1150));
                    int i24 = (~i23 & 0x9cbad814 | 0x634527eb & i23) - ~-(-((i23 & 0x9cbad814) << 1)) - 1;
                    int i25 = ~(0x9da67690 ^ identityHashCode1 | 0x9da67690 & identityHashCode1);
                    int i26 = i15 | 0x6259896f;
                    int i27 = (i26 | ~i26) & ~i26;
                    int i28 = ~i27 & i25 | ~i25 & i27;
                    int i29 = i27 & i25;
                    int i30 = -(-((i29 & i28 | i28 ^ i29) * -575));
                    int i31 = i24 & i30;
                    int i32 = i31 + (i30 ^ i24 | i31);
                    int i33 = 0xe148ea24 ^ identityHashCode1;
                    int i34 = identityHashCode1 & 0xe148ea24;
                    int i35 = ~(i34 & i33 | i33 ^ i34);
                    int i36 = 0x1eb715db & i17 | i17 ^ 0x1eb715db;
                    int i37 = (i36 | ~i36) & ~i36;
                    int i38 = i35 & i37;
                    int i39 = ((i35 | i37) & ~i38 | i38) * 575;
                    int i40 = ~i39 & i32 | ~i32 & i39;
                    int i41 = (i39 & i32) << 1;
                    return i14 <= ((i40 | i41) << 1) - (i41 ^ i40) ? true : z;
                }
                if (config.thirdFlag != other.thirdFlag) {
                    int i3 = lastState;
                    int i4 = (i3 ^ 0x5f | i3 & 0x5f) << 1;
                    int i5 = -(~i3 & 0x5f | i3 & ~0x5f);
                    int i6 = (((i4 | i5) << 1) - (i5 ^ i4)) % 128;
                    currentState = i6;
                    int i7 = (i6 ^ 0x45 | i6 & 0x45) << 1;
                    int i8 = -(i6 & ~0x45 | ~i6 & 0x45);
                    lastState = ((i7 & i8) + (i7 | i8)) % 128;
                    return b;
                }
                if (config.fourthFlag != other.fourthFlag) {
                    System.identityHashCode(config);
                    System.identityHashCode(config);
                    int i3 = lastState + 43;
                    currentState = i3 % 128;
                    if (i3 % 2 == 0) {
                        throw null;
                    }
                    return Boolean.FALSE;
                }
                if (config.fifthFlag != other.fifthFlag) {
                    int i3 = (lastState + 111) % 128;
                    currentState = i3;
                    int i4 = (i3 & 0x3c) + (i3 | 0x3c);
                    lastState = (~i4 + (i4 << 1)) % 128;
                    return Boolean.FALSE;
                }
                if (config.sixthFlag != other.sixthFlag) {
                    int i3 = (currentState + 111) % 128;
                    lastState = i3;
                    int i4 = (i3 & ~0x23 | ~i3 & 0x23) + ((i3 & 0x23) << 1);
                    currentState = i4 % 128;
                    if (i4 % 2 == 0) {
                        throw null;
                    }
                    return Boolean.FALSE;
                }
                if (config.seventhFlag != other.seventhFlag) {
                    int state2 = currentState;
                    int i3 = state2 ^ 0x5d;
                    int i4 = (state2 & 0x5d | i3) << 1;
                    int i5 = -i3;
                    lastState = ((i4 & i5) + (i4 | i5)) % 128;
                    return b;
                }
                if (config.numericValue != other.numericValue) {
                    int state2 = currentState;
                    int i3 = ((state2 | 0x61) << 1) - (~state2 & 0x61 | state2 & ~0x61);
                    lastState = i3 % 128;
                    if (i3 % 2 != 0) {
                        throw null;
                    }
                    return Boolean.FALSE;
                }
                if (!config.items.equals(other.items)) {
                    int i3 = currentState + 109;
                    lastState = i3 % 128;
                    if (i3 % 2 != 0) {
                        int i4 = 84 / 0;
                        return Boolean.FALSE;
                    }
                    return Boolean.FALSE;
                }
                if (!!config.firstString.equals(other.firstString)) {
                    if (!config.secondString.equals(other.secondString)) {
                        int i3 = lastState;
                        int i4 = i3 & 0x69;
                        int i5 = ((i3 | 0x69) & ~i4) - ~(i4 << 1) - 1;
                        currentState = i5 % 128;
                        if (i5 % 2 == 0) {
                            throw null;
                        }
                        return Boolean.FALSE;
                    }
                    if (!Arrays.equals(config.configValues, other.configValues)) {
                        int i3 = lastState;
                        currentState = (-2 - ~(((i3 | 0x2e) << 1) - (i3 ^ 0x2e))) % 128;
                        return Boolean.FALSE;
                    }
                    if (!config.optionalInt.equals(other.optionalInt)) {
                        int i3 = lastState;
                        int i4 = ((i3 | 0x1a) << 1) - (i3 ^ 0x1a) - 1;
                        currentState = i4 % 128;
                        if (i4 % 2 == 0) {
                            throw null;
                        }
                        return Boolean.FALSE;
                    }
                    if (!config.thirdString.equals(other.thirdString)) {
                        int i3 = (currentState + 99) % 128;
                        lastState = i3;
                        int i4 = ((i3 ^ 0x15 | i3 & 0x15) << 1) - (~i3 & 0x15 | i3 & ~0x15);
                        currentState = i4 % 128;
                        if (i4 % 2 == 0) {
                            throw null;
                        }
                        return Boolean.FALSE;
                    }
                    if (!config.firstLong.equals(other.firstLong)) {
                        int i3 = lastState;
                        currentState = ((i3 & 0x68) + (i3 | 0x68) - 1) % 128;
                        return Boolean.FALSE;
                    }
                    if (!config.secondLong.equals(other.secondLong)) {
                        int state2 = currentState;
                        int i3 = state2 & 0x63;
                        lastState = (i3 + (state2 ^ 0x63 | i3)) % 128;
                        return Boolean.FALSE;
                    }
                    if (!config.fourthString.equals(other.fourthString)) {
                        int state2 = currentState;
                        int i3 = state2 & 0x19;
                        lastState = (((state2 ^ 0x19 | i3) << 1) - (~i3 & (state2 | 0x19))) % 128;
                        int i4 = state2 & 0x7b;
                        int i5 = (state2 | 0x7b) & ~i4;
                        int i6 = -(-(i4 << 1));
                        lastState = ((i5 ^ i6) + ((i5 & i6) << 1)) % 128;
                        return b;
                    }
                    if (!config.locale.equals(other.locale)) {
                        int i3 = lastState;
                        int i4 = ((i3 & 0x1a) + (i3 | 0x1a) - 1) % 128;
                        currentState = i4;
                        int i5 = ((i4 | 0x11) << 1) - (i4 ^ 0x11);
                        lastState = i5 % 128;
                        if (i5 % 2 != 0) {
                            throw null;
                        }
                        return Boolean.FALSE;
                    }
                    boolean equals = config.setting.equals(other.setting);
                    int state2 = currentState;
                    int i3 = state2 & 5;
                    int i4 = state2 | 5;
                    lastState = (((i3 | i4) << 1) - (i4 ^ i3)) % 128;
                    return equals;
                }
                int i3 = lastState;
                int i4 = (i3 ^ 0x15) - ~((i3 & 0x15) << 1) - 1;
                currentState = i4 % 128;
                boolean z1 = i4 % 2 == 0 ? true : z;
                int i5 = i3 & 0x25;
                currentState = (((i3 | 0x25) & ~i5) + (i5 << 1)) % 128;
                return z1;
            }
        }
        return Boolean.FALSE;
    }

    public BuildConfig(boolean z, boolean z1, boolean z2, boolean fourthFlag, boolean fifthFlag,
            boolean sixthFlag, boolean seventhFlag, boolean eighthFlag,
            OptionalValue<Iterable<ConfigItem>> items,
            OptionalValue<String> firstString,
            int numericValue,
            OptionalValue<String> secondString,
            ConfigValue[] configValues1,
            OptionalValue<Integer> optionalInt,
            OptionalValue<String> thirdString,
            OptionalValue<Long> firstLong,
            OptionalValue<Long> secondLong,
            OptionalValue<String> fourthString,
            Locale locale,
            OptionalValue<Setting> setting) {
        firstFlag = z;
        secondFlag = z1;
        thirdFlag = z2;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.sixthFlag = sixthFlag;
        this.seventhFlag = seventhFlag;
        this.eighthFlag = eighthFlag;
        this.items = items;
        this.firstString = firstString;
        this.numericValue = numericValue;
        this.secondString = secondString;
        configValues = configValues1;
        this.optionalInt = optionalInt;
        this.thirdString = thirdString;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.fourthString = fourthString;
        this.locale = locale;
        this.setting = setting;
    }

    private static Object computeHash(Object[] os) {
        int i = 0;
        BuildConfig config = (BuildConfig) os[0];
        int state = currentState;
        int i1 = (state & 0x65) + (state | 0x65);
        lastState = i1 % 128;
        if (i1 % 2 != 0) {
            boolean z = config.firstFlag;
            throw null;
        }
        int i2;
        if (config.firstFlag) {
            state += 126;
            lastState = (~state + (state << 1)) % 128;
            i2 = 1;
        } else {
            int i3 = state & 0x6f;
            lastState = (i3 - ~-(-(state ^ 0x6f | i3)) - 1) % 128;
            i2 = 0;
        }
        int i3 = i2 * 31;
        int i4;
        if (!!config.secondFlag) {
            int i5 = lastState;
            int i6 = ((i5 & 3) + (i5 | 3)) % 128;
            currentState = i6;
            int i7 = i6 & 0x31;
            lastState = (((i6 ^ 0x31 | i7) << 1) - ~-((i6 | 0x31) & ~i7) - 1) % 128;
            i4 = 1;
        } else {
            int i5 = lastState;
            int i6 = i5 & 0x1b;
            int i7 = i5 | 0x1b;
            currentState = (((i6 | i7) << 1) - (i7 ^ i6)) % 128;
            i4 = 0;
        }
        int i5 = (i3 + i4) * 31;
        int i6;
        if (!config.thirdFlag) {
            int state2 = currentState;
            int i7 = state2 & 0x6d;
            int i8 = state2 | 0x6d;
            lastState = ((i7 & i8) + (i8 | i7)) % 128;
            i6 = 0;
        } else {
            int i7 = lastState;
            currentState = (-2 - ~(i7 + 92)) % 128;
            currentState = (((i7 | 0x1a) << 1) - (i7 ^ 0x1a) - 1) % 128;
            i6 = 1;
        }
        int i7 = -(-i6);
        int i8 = ((i5 ^ i7 | i5 & i7) << 1) - (~i5 & i7 | ~i7 & i5);
        int i9 = i8 * 31;
        int i10;
        if (config.fourthFlag) {
            int state2 = currentState;
            lastState = (((state2 ^ 0x4d | state2 & 0x4d) << 1) - (~state2 & 0x4d | state2 & ~0x4d)) % 128;
            i10 = 1;
        } else {
            lastState = (currentState + 81) % 128;
            i10 = 0;
        }
        int identityHashCode = System.identityHashCode(config);
        int i11 = -2 - ~(i10 * 765 - ~(i8 * -47337));
        int i12 = ~identityHashCode;
        int i13 = ~i10;
        int i14 = i12 & i13 | ~i12 & i10;
        int i15 = i12 & i10;
        int i16 = ~(i14 & i15 | i14 ^ i15);
        int i17 = ~i9;
        int i18 = ~i16 & i9 | i16 & i17;
        int i19 = i16 & i9;
        int i20 = (i19 & i18 | i18 ^ i19) * 764;
        int i21 = i11 & i20;
        int i22 = -(-(i11 ^ i20 | i21));
        int i23 = (i21 ^ i22) + ((i22 & i21) << 1);
        int i24 = ~i10 & (i13 | i10);
        int i25 = i24 & i9;
        int i26 = (i24 | i9) & ~i25;
        int i27 = ~(i26 & i25 | i26 ^ i25);
        int i28 = (identityHashCode | ~identityHashCode) & i12;
        int i29 = i28 & i17 | ~i28 & i9;
        int i30 = i28 & i9;
        int i31 = ~(i30 & i29 | i29 ^ i30);
        int i32 = i27 ^ i31;
        int i33 = i27 & i31;
        int i34 = -~((i33 & i32 | i32 ^ i33) * -1528);
        int i35 = -2 - ~(((i23 | i34) << 1) - (i34 ^ i23));
        int i36 = ~i10;
        int i37 = ~(i36 & i9 | i36 ^ i9);
        int i38 = (i9 | i17) & ~i9;
        int i39 = i38 & i10;
        int i40 = (i38 | i10) & ~i39;
        int i41 = i40 & i39 | i40 ^ i39;
        int i42 = (i41 | ~i41) & ~i41;
        int i43 = i37 & i42;
        int i44 = (i42 | i37) & ~i43 | i43;
        int i45 = i12 & i13 | ~i12 & i10;
        int i46 = i10 & i12;
        int i47 = i46 & i45 | i45 ^ i46;
        int i48 = (i47 | ~i47) & ~i47;
        int i49 = ~i48 & i44 | ~i44 & i48;
        int i50 = i44 & i48;
        int i51 = i35 + (i50 & i49 | i49 ^ i50) * 764;
        int i52 = i51 * 31;
        int i53;
        if (!!config.fifthFlag) {
            int i54 = lastState;
            int i55 = ((i54 & 0x3b) + (i54 | 0x3b)) % 128;
            currentState = i55;
            lastState = ((i55 & ~1 | ~i55 & 1) - ~((i55 & 1) << 1) - 1) % 128;
            i53 = 1;
        } else {
            int i54 = lastState;
            int i55 = i54 & 0x2b;
            int i56 = i54 | 0x2b;
            currentState = (((i55 | i56) << 1) - (i56 ^ i55)) % 128;
            i53 = 0;
        }
        int identityHashCode1 = System.identityHashCode(config);
        int i54 = i53 * 905;
        int i55 = i51 * -27993;
        int i56 = ~i55 & i54 | ~i54 & i55;
        int i57 = (i55 & i54) << 1;
        int i58 = ~i53;
        int i59 = i58 ^ identityHashCode1 | i58 & identityHashCode1;
        int i60 = (i59 | ~i59) & ~i59;
        int i61 = ~identityHashCode1;
        int i62 = i61 | identityHashCode1;
        int i63 = ~identityHashCode1 & i62;
        int i64 = ~(i63 & i52 | i63 ^ i52);
        int i65 = i60 ^ i64;
        int i66 = i60 & i64;
        int i67 = ((i56 | i57) << 1) - (i57 ^ i56) + (i66 & i65 | i65 ^ i66) * -1808;
        int i68 = ~i53;
        int i69 = (i58 | i53) & i68;
        int i70 = ~i52;
        int i71 = i69 & i70;
        int i72 = (i69 | i70) & ~i71;
        int i73 = i72 & i71 | i72 ^ i71;
        int i74 = i73 & i61 | ~i73 & identityHashCode1;
        int i75 = i73 & identityHashCode1;
        int i76 = ~(i75 & i74 | i74 ^ i75);
        int i77 = ~identityHashCode1;
        int i78 = i62 & i77;
        int i79 = i78 ^ i53;
        int i80 = i78 & i53;
        int i81 = i80 & i79 | i79 ^ i80;
        int i82 = i81 & i52;
        int i83 = (i81 | i52) & ~i82 | i82;
        int i84 = (i83 | ~i83) & ~i83;
        int i85 = i76 ^ i84;
        int i86 = i76 & i84;
        int i87 = i67 - ~((i86 & i85 | i85 ^ i86) * 904) - 1;
        int i88 = i68 & i52;
        int i89 = (i68 | i52) & ~i88;
        int i90 = ~(i88 & i89 | i89 ^ i88);
        int i91 = (i52 | i70) & ~i52;
        int i92 = i91 & i61 | ~i91 & identityHashCode1;
        int i93 = i91 & identityHashCode1;
        int i94 = ~(i93 & i92 | i92 ^ i93);
        int i95 = ~i94 & i90 | ~i90 & i94;
        int i96 = i94 & i90;
        int i97 = i96 & i95 | i95 ^ i96;
        int i98 = i77 & i53;
        int i99 = ~((i53 | i77) & ~i98 | i98);
        int i100 = (i97 & i99 | i97 ^ i99) * 904;
        int i101 = i87 | i100;
        int i102 = ((i101 << 1) - ~-(~(i100 & i87) & i101) - 1) * 31;
        int i103;
        if (config.sixthFlag) {
            int i104 = lastState;
            int i105 = (i104 ^ 0x5d | i104 & 0x5d) << 1;
            int i106 = -(~i104 & 0x5d | i104 & ~0x5d);
            int i107 = ((i105 ^ i106) + ((i106 & i105) << 1)) % 128;
            currentState = i107;
            lastState = ((i107 & 0x4f) - ~-(-(i107 | 0x4f)) - 1) % 128;
            i103 = 1;
        } else {
            int i104 = lastState;
            currentState = ((i104 ^ 0x4b) + ((i104 & 0x4b) << 1)) % 128;
            i103 = 0;
        }
        int i104 = i102 & i103;
        int i105 = ((i102 ^ i103 | i104) << 1) - ((i103 | i102) & ~i104);
        int i106 = i105 * 31;
        if (config.seventhFlag) {
            int state2 = currentState;
            int i107 = (state2 ^ 0x4f | state2 & 0x4f) << 1;
            int i108 = -(state2 & ~0x4f | ~state2 & 0x4f);
            lastState = ((i107 ^ i108) + ((i107 & i108) << 1)) % 128;
            int i109 = state2 & 0x1f;
            lastState = (i109 - ~(state2 ^ 0x1f | i109) - 1) % 128;
            i = 1;
        } else {
            int state2 = currentState;
            int i107 = state2 & 0x57;
            int i108 = -(-(state2 | 0x57));
            lastState = ((i107 & i108) + (i108 | i107)) % 128;
        }
        int identityHashCode2 = System.identityHashCode(config);
        int i107 = i * 905;
        int i108 = -(-(i105 * -27993));
        int i109 = (i107 ^ i108 | i107 & i108) << 1;
        int i110 = -(i108 & ~i107 | ~i108 & i107);
        int i111 = ((i109 | i110) << 1) - (i110 ^ i109);
        int i112 = ~i;
        int i113 = i112 ^ identityHashCode2 | i112 & identityHashCode2;
        int i114 = (i113 | ~i113) & ~i113;
        int i115 = ~identityHashCode2;
        int i116 = i115 | identityHashCode2;
        int i117 = ~identityHashCode2 & i116;
        int i118 = ~i106;
        int i119 = i117 & i118 | ~i117 & i106;
        int i120 = i117 & i106;
        int i121 = ~(i120 & i119 | i119 ^ i120);
        int i122 = i114 & i121;
        int i123 = ((i114 | i121) & ~i122 | i122) * -1808;
        int i124 = (i111 & i123) + (i111 | i123);
        int i125 = i112 & i118;
        int i126 = i125 | ~i125 & (i112 | i118);
        int i127 = i126 & i115 | ~i126 & identityHashCode2;
        int i128 = i126 & identityHashCode2;
        int i129 = ~(i128 & i127 | i127 ^ i128);
        int i130 = ~identityHashCode2 & i116;
        int i131 = i130 & i112 | ~i130 & i;
        int i132 = i130 & i;
        int i133 = i132 & i131 | i131 ^ i132;
        int i134 = i133 & i118 | ~i133 & i106;
        int i135 = i133 & i106;
        int i136 = ~(i135 & i134 | i134 ^ i135);
        int i137 = i129 ^ i136;
        int i138 = i129 & i136;
        int i139 = -(-((i138 & i137 | i137 ^ i138) * 904));
        int i140 = (i124 & i139) + (i139 | i124);
        int i141 = ~i & (i112 | i);
        int i142 = ~(i141 & i106 | i141 ^ i106);
        int i143 = ~i106;
        int i144 = i143 & identityHashCode2;
        int i145 = (i143 | identityHashCode2) & ~i144;
        int i146 = ~(i145 & i144 | i145 ^ i144);
        int i147 = ~i146 & i142 | ~i142 & i146;
        int i148 = i146 & i142;
        int i149 = i148 & i147 | i147 ^ i148;
        int i150 = ~(i & i115 | (i112 & i115 | ~i115 & i));
        int i151 = i149 & i150;
        int i152 = (i150 | i149) & ~i151;
        int i153 = -(-((i152 & i151 | i152 ^ i151) * 904));
        int i154 = (((i140 ^ i153 | i140 & i153) << 1) - (i153 & ~i140 | ~i153 & i140)) * 31;
        int hashCode = config.items.hashCode();
        int i155 = i154 & hashCode;
        int i156 = -(-(hashCode ^ i154 | i155));
        int i157 = (((i155 | i156) << 1) - (i156 ^ i155)) * 31;
        int i158 = -(-config.firstString.hashCode());
        int i159 = i157 & i158;
        int i160 = -(-(i158 ^ i157 | i159));
        int i161 = ((i159 & i160) + (i160 | i159)) * 31;
        int numericValue = config.numericValue;
        int i162 = i161 & numericValue;
        int i163 = numericValue | i161;
        int i164 = (((i162 | i163) << 1) - (i163 ^ i162)) * 31;
        int hashCode1 = config.secondString.hashCode();
        int i165 = (((i164 | hashCode1) << 1) - (hashCode1 & ~i164 | ~hashCode1 & i164)) * 31;
        int hashCode2 = Arrays.hashCode(config.configValues);
        int i166 = i165 & hashCode2;
        int i167 = hashCode2 ^ i165 | i166;
        int i168 = (i166 ^ i167) + ((i167 & i166) << 1);
        int i169 = i168 * 31;
        int hashCode3 = config.optionalInt.hashCode();
        int identityHashCode3 = System.identityHashCode(config);
        int i170 = hashCode3 * 141;
        int i171 = i168 * -8649;
        int i172 = (i170 & i171) + (i171 | i170);
        int i173 = i169 & identityHashCode3;
        int i174 = ~i173 & (i169 | identityHashCode3);
        int i175 = -(-((i173 & i174 | i174 ^ i173) * 140));
        int i176 = i172 & i175;
        int i177 = ~hashCode3;
        int i178 = ~(i177 & i169 | i177 ^ i169);
        int i179 = ~identityHashCode3 & (~identityHashCode3 | identityHashCode3);
        int i180 = ~i169;
        int i181 = i179 & i180 | ~i179 & i169;
        int i182 = i179 & i169;
        int i183 = ~(i182 & i181 | i181 ^ i182);
        int i184 = ~i183 & i178 | ~i178 & i183;
        int i185 = i178 & i183;
        int i186 = ((i175 | i172) & ~i176) - ~(i176 << 1) - 1 - ~-(-((i185 & i184 | i184 ^ i185) * -280)) - 1;
        int i187 = i180 & hashCode3;
        int i188 = ~i187 & (i180 | hashCode3);
        int i189 = ~hashCode3;
        int i190 = ~(i187 & i188 | i188 ^ i187);
        int i191 = ~identityHashCode3;
        int i192 = i191 ^ hashCode3;
        int i193 = hashCode3 & i191;
        int i194 = i193 & i192 | i192 ^ i193;
        int i195 = (i194 | ~i194) & ~i194;
        int i196 = i190 ^ i195;
        int i197 = i195 & i190;
        int i198 = i197 & i196 | i196 ^ i197;
        int i199 = i189 & i169;
        int i200 = (i169 | i189) & ~i199;
        int i201 = i200 & i199 | i200 ^ i199;
        int i202 = i201 & identityHashCode3 | i201 ^ identityHashCode3;
        int i203 = (i202 | ~i202) & ~i202;
        int i204 = ~i203 & i198 | ~i198 & i203;
        int i205 = i203 & i198;
        int i206 = (i186 + (i205 & i204 | i204 ^ i205) * 140) * 31;
        int i207 = -(-config.thirdString.hashCode());
        int i208 = i206 & i207;
        int i209 = ((i206 ^ i207 | i208) << 1) - ((i207 | i206) & ~i208);
        int i210 = i209 * 31;
        int hashCode4 = config.firstLong.hashCode();
        int identityHashCode4 = System.identityHashCode(config);
        int i211 = ~i210;
        int i212 = i211 | i210;
        int i213 = ~i210 & i212;
        int i214 = ~identityHashCode4;
        int i215 = i213 & i214;
        int i216 = (i213 | i214) & ~i215;
        int i217 = hashCode4 * -112 - ~(i209 * -3472) - 1 - ~((~(i216 & i215 | i216 ^ i215) | hashCode4) * 226) - 1;
        int i218 = ~hashCode4;
        int i219 = (~hashCode4 | hashCode4) & i218;
        int i220 = i219 & i211 | ~i219 & i210;
        int i221 = i219 & i210;
        int i222 = ~(i221 & i220 | i220 ^ i221);
        int i223 = i218 & identityHashCode4;
        int i224 = (i218 | identityHashCode4) & ~i223;
        int i225 = i224 & i223 | i224 ^ i223;
        int i226 = (i225 | ~i225) & ~i225;
        int i227 = i222 & i226;
        int i228 = (i226 | i222) & ~i227;
        int i229 = i228 & i227 | i228 ^ i227;
        int i230 = ~identityHashCode4 & (~identityHashCode4 | identityHashCode4);
        int i231 = i211 & i230;
        int i232 = (i211 | i230) & ~i231;
        int i233 = i232 & i231 | i232 ^ i231;
        int i234 = i233 & hashCode4;
        int i235 = (hashCode4 | i233) & ~i234;
        int i236 = ~(i235 & i234 | i235 ^ i234);
        int i237 = i229 ^ i236;
        int i238 = i229 & i236;
        int i239 = (i238 & i237 | i237 ^ i238) * -113;
        int i240 = i217 & i239;
        int i241 = ((i217 ^ i239 | i240) << 1) - ((i239 | i217) & ~i240);
        int i242 = ~i210 & i212;
        int i243 = i242 & identityHashCode4 | i242 ^ identityHashCode4;
        int i244 = -(-(((i243 | ~i243) & ~i243) * 113));
        int i245 = (i241 ^ i244) - ~-(-((i244 & i241) << 1)) - 1;
        int i246 = i245 * 31;
        int hashCode5 = config.secondLong.hashCode();
        int identityHashCode5 = System.identityHashCode(config);
        int i247 = hashCode5 * -464;
        int i248 = i245 * -28799;
        int i249 = i247 & i248;
        int i250 = i248 ^ i247 | i249;
        int i251 = ~hashCode5;
        int i252 = i246 & identityHashCode5;
        int i253 = ~i252 & (i246 | identityHashCode5);
        int i254 = i253 & i252 | i253 ^ i252;
        int i255 = (i254 | ~i254) & ~i254;
        int i256 = ~i255 & i251 | ~i251 & i255;
        int i257 = i255 & i251;
        int i258 = ((i249 | i250) << 1) - (i250 ^ i249) - ~-(-((i257 & i256 | i256 ^ i257) * -465)) - 1;
        int i259 = ~(i251 & identityHashCode5 | (i251 & ~identityHashCode5 | ~i251 & identityHashCode5));
        int i260 = ~i259 & i246 | ~i246 & i259;
        int i261 = i259 & i246;
        int i262 = -~((i261 & i260 | i260 ^ i261) * 930);
        int i263 = -2 - ~(((i258 | i262) << 1) - (i262 ^ i258));
        int i264 = i246 ^ identityHashCode5 | i252;
        int i265 = ~hashCode5;
        int i266 = -(-((i264 & i265 | i264 ^ i265) * 465));
        int i267 = i263 ^ i266;
        int i268 = (i266 & i263) << 1;
        int i269 = ((i267 | i268) << 1) - (i268 ^ i267);
        int i270 = i269 * 31;
        int hashCode6 = config.fourthString.hashCode();
        int identityHashCode6 = System.identityHashCode(config);
        int i271 = hashCode6 * 615;
        int i272 = -(-(i269 * -19003));
        int i273 = (i271 & i272) + (i272 | i271);
        int i274 = ~hashCode6;
        int i275 = ~hashCode6 & (i274 | hashCode6);
        int i276 = ~i270;
        int i277 = i275 & i276 | ~i275 & i270;
        int i278 = i275 & i270;
        int i279 = i278 & i277 | i277 ^ i278;
        int i280 = (i279 | ~i279) & ~i279;
        int i281 = i280 & identityHashCode6 | identityHashCode6 ^ i280;
        int i282 = ~i270 & (i276 | i270);
        int i283 = i282 & hashCode6;
        int i284 = (i282 | hashCode6) & ~i283;
        int i285 = i284 & i283 | i284 ^ i283;
        int i286 = (i285 | ~i285) & ~i285;
        int i287 = ~i286 & i281 | ~i281 & i286;
        int i288 = i281 & i286;
        int i289 = -(-((i288 & i287 | i287 ^ i288) * 614));
        int i290 = (i273 ^ i289 | i273 & i289) << 1;
        int i291 = -(i289 & ~i273 | ~i289 & i273);
        int i292 = (i290 ^ i291) + ((i291 & i290) << 1);
        int i293 = ~identityHashCode6;
        int i294 = (identityHashCode6 | ~identityHashCode6) & i293;
        int i295 = i274 ^ i294;
        int i296 = i274 & i294;
        int i297 = ~(i295 & i296 | i295 ^ i296);
        int i298 = i274 & i270;
        int i299 = ~i298 & (i274 | i270);
        int i300 = i298 & i299 | i299 ^ i298;
        int i301 = (i300 | ~i300) & ~i300;
        int i302 = i297 & i301;
        int i303 = (i297 | i301) & ~i302 | i302;
        int i304 = i294 & i270;
        int i305 = (i294 | i270) & ~i304 | i304;
        int i306 = (i305 | ~i305) & ~i305;
        int i307 = ~i306 & i303 | ~i303 & i306;
        int i308 = i306 & i303;
        int i309 = i292 - ~-(-((i308 & i307 | i307 ^ i308) * -1228)) - 1;
        int i310 = i274 & i276;
        int i311 = ~i310 & (i274 | i276);
        int i312 = i310 & i311 | i311 ^ i310;
        int i313 = i312 & i293 | i312 ^ i293;
        int i314 = (i313 | ~i313) & ~i313;
        int i315 = i274 & i293 | ~i293 & hashCode6;
        int i316 = i293 & hashCode6;
        int i317 = i316 & i315 | i315 ^ i316;
        int i318 = i317 & i276 | ~i317 & i270;
        int i319 = i270 & i317;
        int i320 = ~(i319 & i318 | i318 ^ i319);
        int i321 = ~i320 & i314 | ~i314 & i320;
        int i322 = i320 & i314;
        int i323 = -(-((i322 & i321 | i321 ^ i322) * 614));
        int i324 = i309 & i323;
        int i325 = ((i309 ^ i323 | i324) << 1) - ~-((i323 | i309) & ~i324) - 1;
        int i326 = i325 * 31;
        int hashCode7 = config.locale.hashCode();
        int identityHashCode7 = System.identityHashCode(config);
        int i327 = hashCode7 * -574;
        int i328 = -(-(i325 * -17794));
        int i329 = (i327 ^ i328) + ((i328 & i327) << 1);
        int i330 = ~hashCode7 & (~hashCode7 | hashCode7);
        int i331 = ~identityHashCode7;
        int i332 = ~i331;
        int i333 = i330 & i331;
        int i334 = (i330 | i331) & ~i333 | i333;
        int i335 = (i334 | ~i334) & ~i334;
        int i336 = ~i326;
        int i337 = ~identityHashCode7;
        int i338 = i336 & i337 | ~i336 & identityHashCode7;
        int i339 = i336 & identityHashCode7;
        int i340 = ~(i338 & i339 | i338 ^ i339);
        int i341 = (i335 & i340 | i335 ^ i340) * 1150;
        int i342 = i329 & i341;
        int i343 = -(-(i341 ^ i329 | i342));
        int i344 = (i342 & i343) + (i343 | i342);
        int i345 = i336 & i337 | ~i336 & identityHashCode7;
        int i346 = i336 & identityHashCode7;
        int i347 = i345 & i346 | i345 ^ i346;
        int i348 = (i347 | ~i347) & ~i347;
        int i349 = ~(i326 & i331 | (i332 & i326 | i336 & i331));
        int i350 = -(-((i349 & i348 | (~i349 & i348 | ~i348 & i349)) * -575));
        int i351 = ~hashCode7;
        int i352 = i351 & identityHashCode7;
        int i353 = ~((i351 | identityHashCode7) & ~i352 | i352);
        int i354 = ~(hashCode7 & i337 | i337 ^ hashCode7);
        int i355 = (((i344 | i350) << 1) - (i350 & ~i344 | ~i350 & i344) - ~-(-((i353 & i354 | i353 ^ i354) * 575)) - 1)
                * 31;
        int i356 = -(-config.setting.hashCode());
        int i357 = i355 & i356;
        int i358 = i356 ^ i355 | i357;
        int i359 = (i357 ^ i358) + ((i358 & i357) << 1);
        int state2 = currentState;
        int i360 = (state2 ^ 0xa) + ((state2 & 0xa) << 1) - 1;
        lastState = i360 % 128;
        if (i360 % 2 != 0) {
            throw null;
        }
        return i359;
    }

    @Override
    public final boolean equals(Object o) {
        return (Boolean) dispatch(new Object[]{this, o}, -480368984, 480368985, System.identityHashCode(this));
    }

    @Override
    public final int hashCode() {
        return ((Integer) dispatch(new Object[]{this}, -1135090555, 1135090555, System.identityHashCode(this)))
                .intValue();
    }
}
