/*
 * Holds two tables that turn a VASTErrorCode's ordinal into a small case number. Lookup goes by
 * ordinal, so the mapping stays correct if the enum's constants are reordered. Both tables are
 * filled once in the static initializer, the first time the class is used. They hold identical
 * contents: each listed constant gets the same number in both. Callers read an entry with
 * code.ordinal() and branch on the number found.
 */
package com.obleno.obfuscated.vast;

import com.obleno.common.macro.VASTErrorCode;

/**
 * Ordinal-to-case tables used by switches over {@link VASTErrorCode}.
 */
public final class VastErrorMapping {
    /**
     * Sized from VASTErrorCode.values().length when the class is initialized, so every ordinal of
     * the loaded enum is a valid index. Entries for constants not assigned below stay 0, a value
     * no assignment here ever uses as a case number.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[VASTErrorCode.values().length];
    /**
     * Declared without an initializer and created partway through the static block. It is ready
     * only after the block has filled the first table.
     */
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Case numbers count up by one in the order the constants are listed, from 1 here to 38 at
        // GENERAL_INTERACTIVE_CREATIVE_FILE. Code branching on this table must use those same
        // numbers.
        $EnumSwitchMapping$0[VASTErrorCode.XML_PARSING_ERROR.ordinal()] = 1;
        $EnumSwitchMapping$0[VASTErrorCode.SCHEME_VALIDATION_ERROR.ordinal()] = 2;
        $EnumSwitchMapping$0[VASTErrorCode.RESPONSE_NOT_SUPPORTED.ordinal()] = 3;
        $EnumSwitchMapping$0[VASTErrorCode.TRAFFICKING.ordinal()] = 4;
        $EnumSwitchMapping$0[VASTErrorCode.DIFFERENT_LINEARITY.ordinal()] = 5;
        $EnumSwitchMapping$0[VASTErrorCode.DIFFERENT_DURATION.ordinal()] = 6;
        $EnumSwitchMapping$0[VASTErrorCode.DIFFERENT_SIZE.ordinal()] = 7;
        $EnumSwitchMapping$0[VASTErrorCode.AD_CATEGORY_NOT_PROVIDED.ordinal()] = 8;
        $EnumSwitchMapping$0[VASTErrorCode.INLINE_CATEGORY_VIOLATION.ordinal()] = 9;
        $EnumSwitchMapping$0[VASTErrorCode.AD_BREAK_SHORTENED.ordinal()] = 10;
        $EnumSwitchMapping$0[VASTErrorCode.GENERAL_WRAPPER.ordinal()] = 11;
        $EnumSwitchMapping$0[VASTErrorCode.TIMEOUT_IN_WRAPPER.ordinal()] = 12;
        $EnumSwitchMapping$0[VASTErrorCode.LIMIT_IN_WRAPPER.ordinal()] = 13;
        $EnumSwitchMapping$0[VASTErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER.ordinal()] = 14;
        $EnumSwitchMapping$0[VASTErrorCode.INLINE_WITH_NO_AD.ordinal()] = 15;
        // The numbers continue in sequence. For example, GENERAL_LINEAR_ERROR gets 16 because it
        // is the sixteenth constant listed, whatever its ordinal happens to be.
        $EnumSwitchMapping$0[VASTErrorCode.GENERAL_LINEAR_ERROR.ordinal()] = 16;
        $EnumSwitchMapping$0[VASTErrorCode.FILE_NOT_FOUND.ordinal()] = 17;
        $EnumSwitchMapping$0[VASTErrorCode.TIMEOUT_OF_MEDIA_FILE.ordinal()] = 18;
        $EnumSwitchMapping$0[VASTErrorCode.MEDIA_FILE_NOT_SUPPORTED.ordinal()] = 19;
        $EnumSwitchMapping$0[VASTErrorCode.MEDIA_FILE_DISPLAY.ordinal()] = 20;
        $EnumSwitchMapping$0[VASTErrorCode.NO_MEZZANINE.ordinal()] = 21;
        $EnumSwitchMapping$0[VASTErrorCode.MEZZANINE_NOT_DOWNLOADED.ordinal()] = 22;
        $EnumSwitchMapping$0[VASTErrorCode.CONDITIONAL_AD_REJECTED.ordinal()] = 23;
        $EnumSwitchMapping$0[VASTErrorCode.INTERACTIVE_UNIT_NOT_EXECUTED.ordinal()] = 24;
        $EnumSwitchMapping$0[VASTErrorCode.VERIFICATION_NOT_EXECUTED.ordinal()] = 25;
        $EnumSwitchMapping$0[VASTErrorCode.MEZZANINE_NOT_MATCHING.ordinal()] = 26;
        $EnumSwitchMapping$0[VASTErrorCode.GENERAL_NON_LINEAR_ERROR.ordinal()] = 27;
        $EnumSwitchMapping$0[VASTErrorCode.NON_LINEAR_CREATIVE_DIMENSIONS_TOO_LARGE.ordinal()] = 28;
        $EnumSwitchMapping$0[VASTErrorCode.UNABLE_TO_FETCH_NON_LINEAR_RESOURCE.ordinal()] = 29;
        $EnumSwitchMapping$0[VASTErrorCode.UNABLE_TO_FIND_SUPPORTED_NON_LINEAR_RESOURCE.ordinal()] = 30;
        // Adding a constant to this sequence means giving it the next unused number, 39, and
        // adding the same entry to the second table. Otherwise the two tables stop agreeing.
        $EnumSwitchMapping$0[VASTErrorCode.GENERAL_COMPANION_ADS_ERROR.ordinal()] = 31;
        $EnumSwitchMapping$0[VASTErrorCode.COMPANION_BAD_DIMENSIONS.ordinal()] = 32;
        $EnumSwitchMapping$0[VASTErrorCode.COMPANION_DISPLAY.ordinal()] = 33;
        $EnumSwitchMapping$0[VASTErrorCode.UNABLE_TO_FETCH_COMPANION.ordinal()] = 34;
        $EnumSwitchMapping$0[VASTErrorCode.COMPANION_NOT_FOUND.ordinal()] = 35;
        // UNDEFINED gets a number of its own, 36, like any other listed constant, so it is
        // distinguishable from the 0 left in unassigned slots.
        $EnumSwitchMapping$0[VASTErrorCode.UNDEFINED.ordinal()] = 36;
        $EnumSwitchMapping$0[VASTErrorCode.GENERAL_VPAID.ordinal()] = 37;
        $EnumSwitchMapping$0[VASTErrorCode.GENERAL_INTERACTIVE_CREATIVE_FILE.ordinal()] = 38;
        // Sized the same way as the first table. The assignments that follow repeat the first
        // table's list, so each ordinal maps to the same number in both.
        $EnumSwitchMapping$1 = new int[VASTErrorCode.values().length];
        // XML_PARSING_ERROR maps to 1 here just as in the first table. A lookup such as
        // $EnumSwitchMapping$1[XML_PARSING_ERROR.ordinal()] gives 1 whichever table is used.
        $EnumSwitchMapping$1[VASTErrorCode.XML_PARSING_ERROR.ordinal()] = 1;
        $EnumSwitchMapping$1[VASTErrorCode.SCHEME_VALIDATION_ERROR.ordinal()] = 2;
        $EnumSwitchMapping$1[VASTErrorCode.RESPONSE_NOT_SUPPORTED.ordinal()] = 3;
        $EnumSwitchMapping$1[VASTErrorCode.TRAFFICKING.ordinal()] = 4;
        $EnumSwitchMapping$1[VASTErrorCode.DIFFERENT_LINEARITY.ordinal()] = 5;
        $EnumSwitchMapping$1[VASTErrorCode.DIFFERENT_DURATION.ordinal()] = 6;
        $EnumSwitchMapping$1[VASTErrorCode.DIFFERENT_SIZE.ordinal()] = 7;
        $EnumSwitchMapping$1[VASTErrorCode.AD_CATEGORY_NOT_PROVIDED.ordinal()] = 8;
        $EnumSwitchMapping$1[VASTErrorCode.INLINE_CATEGORY_VIOLATION.ordinal()] = 9;
        $EnumSwitchMapping$1[VASTErrorCode.AD_BREAK_SHORTENED.ordinal()] = 10;
        $EnumSwitchMapping$1[VASTErrorCode.GENERAL_WRAPPER.ordinal()] = 11;
        $EnumSwitchMapping$1[VASTErrorCode.TIMEOUT_IN_WRAPPER.ordinal()] = 12;
        $EnumSwitchMapping$1[VASTErrorCode.LIMIT_IN_WRAPPER.ordinal()] = 13;
        $EnumSwitchMapping$1[VASTErrorCode.NO_VAST_RESPONSE_AFTER_WRAPPER.ordinal()] = 14;
        $EnumSwitchMapping$1[VASTErrorCode.INLINE_WITH_NO_AD.ordinal()] = 15;
        $EnumSwitchMapping$1[VASTErrorCode.GENERAL_LINEAR_ERROR.ordinal()] = 16;
        $EnumSwitchMapping$1[VASTErrorCode.FILE_NOT_FOUND.ordinal()] = 17;
        $EnumSwitchMapping$1[VASTErrorCode.TIMEOUT_OF_MEDIA_FILE.ordinal()] = 18;
        // MEDIA_FILE_NOT_SUPPORTED maps to 19 here as well, showing that the two tables match
        // entry for entry through the middle of the list.
        $EnumSwitchMapping$1[VASTErrorCode.MEDIA_FILE_NOT_SUPPORTED.ordinal()] = 19;
        $EnumSwitchMapping$1[VASTErrorCode.MEDIA_FILE_DISPLAY.ordinal()] = 20;
        $EnumSwitchMapping$1[VASTErrorCode.NO_MEZZANINE.ordinal()] = 21;
        $EnumSwitchMapping$1[VASTErrorCode.MEZZANINE_NOT_DOWNLOADED.ordinal()] = 22;
        $EnumSwitchMapping$1[VASTErrorCode.CONDITIONAL_AD_REJECTED.ordinal()] = 23;
        $EnumSwitchMapping$1[VASTErrorCode.INTERACTIVE_UNIT_NOT_EXECUTED.ordinal()] = 24;
        $EnumSwitchMapping$1[VASTErrorCode.VERIFICATION_NOT_EXECUTED.ordinal()] = 25;
        $EnumSwitchMapping$1[VASTErrorCode.MEZZANINE_NOT_MATCHING.ordinal()] = 26;
        $EnumSwitchMapping$1[VASTErrorCode.GENERAL_NON_LINEAR_ERROR.ordinal()] = 27;
        $EnumSwitchMapping$1[VASTErrorCode.NON_LINEAR_CREATIVE_DIMENSIONS_TOO_LARGE.ordinal()] = 28;
        $EnumSwitchMapping$1[VASTErrorCode.UNABLE_TO_FETCH_NON_LINEAR_RESOURCE.ordinal()] = 29;
        $EnumSwitchMapping$1[VASTErrorCode.UNABLE_TO_FIND_SUPPORTED_NON_LINEAR_RESOURCE.ordinal()] = 30;
        $EnumSwitchMapping$1[VASTErrorCode.GENERAL_COMPANION_ADS_ERROR.ordinal()] = 31;
        $EnumSwitchMapping$1[VASTErrorCode.COMPANION_BAD_DIMENSIONS.ordinal()] = 32;
        $EnumSwitchMapping$1[VASTErrorCode.COMPANION_DISPLAY.ordinal()] = 33;
        $EnumSwitchMapping$1[VASTErrorCode.UNABLE_TO_FETCH_COMPANION.ordinal()] = 34;
        $EnumSwitchMapping$1[VASTErrorCode.COMPANION_NOT_FOUND.ordinal()] = 35;
        $EnumSwitchMapping$1[VASTErrorCode.UNDEFINED.ordinal()] = 36;
        $EnumSwitchMapping$1[VASTErrorCode.GENERAL_VPAID.ordinal()] = 37;
        // The final entry, 38, matches the first table. After this line both tables are complete,
        // and no code shown here writes to them again.
        $EnumSwitchMapping$1[VASTErrorCode.GENERAL_INTERACTIVE_CREATIVE_FILE.ordinal()] = 38;
    }
}
