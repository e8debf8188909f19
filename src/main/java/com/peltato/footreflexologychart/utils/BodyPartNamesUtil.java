/*
 * Holds the fixed tables for the 53 body parts, all indexed the same way: a part's index is its
 * position in bodyPartNames. OnSwipeTouchListener gets that index from the red channel of the
 * touched body-part map pixel, minus one. bodyPartColors gives each part a color at the same
 * index. The two index tables turn a selected part into up to four overlay image numbers for
 * FootMapView, which uses BodyPartNameIndexes when the app's locally flag is set and
 * BodyPartMapIndexes otherwise. The getters return a row by index with no range check, so callers
 * keep the index within 0..52.
 */
package com.peltato.footreflexologychart.utils;

import android.graphics.Color;

public class BodyPartNamesUtil {
    /**
     * Alphabetical order; the position of each name here defines what every index means in the
     * other tables and in the overlay file names.
     */
    public static final String[] bodyPartNames = {
            "Arm",
            "Anus",
            "Ascending large intestine",
            "Back of the neck",
            "Bladder",
            "Brain",
            "Brain stem / Cerebellum / Head",
            "Breast / Chest / Lung",
            "Bronchia / Lung / Breast / Chest",
            "Cerebrum",
            "Descending large intestine",
            "Duodenum",
            "Ear",
            "Elbow",
            "Eye / Face",
            "Face",
            "Frontal sinus",
            "Gallbladder",
            "Groin / Fallopian tubes / Lymph glands",
            "Gums / Jaw / Teeth",
            "Head",
            "Heart area",
            "Kidney",
            "Left knee / Left leg",
            "Left shoulder",
            "Left Trapezius muscle",
            "Liver",
            "Lower back",
            "Male / Female hormones",
            "Neck",
            "Nose",
            "Pancreas",
            "Parathyroid glands",
            "Pelvic area",
            "Rectum",
            "Right knee / Right leg",
            "Right shoulder",
            "Right trapezius muscle",
            "Small intestine",
            "Solar plexus",
            "Spine",
            "Spleen",
            "Stomach",
            "Suprarenal gland",
            "Teeth",
            "Temple",
            "Thymus",
            "Thyroid glands / Thymus",
            "Top shoulder",
            "Transverse colon",
            "Upper back",
            "Ureter",
            "Vermiform appendix"
    };

    /**
     * Opaque colors built with Color.rgb, one per name at the same index. Several parts share a
     * value (for example indexes 6, 9, 25 and 37, or 23 and 35), so a color does not identify a
     * single part.
     */
    public static final int[] bodyPartColors = {
            Color.rgb(234, 158, 234),
            Color.rgb(10, 107, 247),
            Color.rgb(234, 147, 127),
            Color.rgb(193, 229, 244),
            Color.rgb(244, 178, 28),
            Color.rgb(35, 61, 147),
            Color.rgb(249, 252, 112),
            Color.rgb(219, 17, 135),
            Color.rgb(7, 107, 249),
            Color.rgb(249, 252, 112),
            Color.rgb(173, 33, 10),
            Color.rgb(0, 204, 204),
            Color.rgb(206, 244, 12),
            Color.rgb(186, 81, 186),
            Color.rgb(186, 204, 10),
            Color.rgb(165, 48, 102),
            Color.rgb(244, 79, 239),
            Color.rgb(17, 150, 155),
            Color.rgb(239, 183, 109),
            Color.rgb(17, 204, 12),
            Color.rgb(135, 76, 160),
            Color.rgb(255, 0, 0),
            Color.rgb(242, 76, 242),
            Color.rgb(89, 20, 186),
            Color.rgb(10, 252, 33),
            Color.rgb(249, 252, 112),
            Color.rgb(22, 234, 252),
            Color.rgb(153, 51, 96),
            Color.rgb(242, 155, 193),
            Color.rgb(244, 153, 153),
            Color.rgb(56, 122, 140),
            Color.rgb(219, 153, 155),
            Color.rgb(249, 170, 10),
            Color.rgb(89, 244, 38),
            Color.rgb(204, 96, 175),
            Color.rgb(89, 20, 186),
            Color.rgb(10, 252, 33),
            Color.rgb(249, 252, 112),
            Color.rgb(255, 255, 0),
            Color.rgb(132, 91, 10),
            Color.rgb(135, 40, 135),
            Color.rgb(119, 51, 40),
            Color.rgb(107, 204, 165),
            Color.rgb(183, 38, 45),
            Color.rgb(73, 142, 204),
            Color.rgb(135, 191, 214),
            Color.rgb(79, 147, 51),
            Color.rgb(247, 40, 7),
            Color.rgb(244, 102, 33),
            Color.rgb(255, 48, 35),
            Color.rgb(45, 94, 163),
            Color.rgb(221, 237, 244),
            Color.rgb(102, 76, 158)
    };

    /**
     * Each row has exactly four entries, one per overlay slot in FootMapView, with -1 for an empty
     * slot. Most rows point at their own index, but some group parts: selecting 23 or 35 shows
     * overlays 23 and 35 together, and selecting 25 or 37 shows overlays 6, 9, 25 and 37. Row 42
     * names overlay 43 and row 43 names overlay 42.
     */
    public static final int [][] BodyPartNameIndexes = {
            {0, -1, -1, -1},            // 0 - Arm
            {1, -1, -1, -1},            // 1 - Anus
            {2, -1, -1, -1},            // 2 - Ascending large intestine
            {3, -1, -1, -1},            // 3 - Back of the neck
            {4, -1, -1, -1},            // 4 - Bladder
            {5, -1, -1, -1},            // 5 - Brain
            {6, -1, -1, -1},            // 6 - Brain Stem
            {7, -1, -1, -1},            // 7 - Breast
            {8, -1, -1, -1},            // 8 - Bronchia
            {9, -1, -1, -1},            // 9 - Cerebrum
            {10, -1, -1, -1},           // 10 - Descending large intestine
            {11, -1, -1, -1},           // 11 - Duodenum
            {12, -1, -1, -1},           // 12 - Ear
            {13, -1, -1, -1},           // 13 - Elbow
            {14, -1, -1, -1},           // 14 - Eye
            {15, -1, -1, -1},           // 15 - Face
            {16, -1, -1, -1},           // 16 - Frontal sinus
            {17, -1, -1, -1},           // 17 - Gallbladder
            {18, -1, -1, -1},           // 18 - Groin
            {19, -1, -1, -1},           // 19 - Gums
            {20, -1, -1, -1},           // 20 - Head
            {21, -1, -1, -1},           // 21 - Heart
            {22, -1, -1, -1},           // 22 - Kidney
            {23, 35, -1, -1},           // 23 - Knee
            {24, -1, -1, -1},           // 24 - left shoulder
            {6, 9, 25, 37},             // 25 - left Trapezius muscle
            {26, -1, -1, -1},           // 26 - Liver
            {27, -1, -1, -1},           // 27 - Lower back
            {28, -1, -1, -1},           // 28 - Male / Female Hormones
            {29, -1, -1, -1},           // 29 - Neck
            {30, -1, -1, -1},           // 30 - Nose
            {31, -1, -1, -1},           // 31 - Pancreas
            {32, -1, -1, -1},           // 32 - Parathyroid glands
            {33, -1, -1, -1},           // 33 - Pelvic Area
            {34, -1, -1, -1},           // 34 - Rectum
            {23, 35, -1, -1},           // 35 - right Knee
            {36, -1, -1, -1},           // 36 - Right shoulder
            {6, 9, 25, 37},             // 37 - right Trapezius muscle
            {38, -1, -1, -1},           // 38 - Small intestine
            {39, -1, -1, -1},           // 39 - Solar plexus
            {40, -1, -1, -1},           // 40 - Spine
            {41, -1, -1, -1},           // 41 - Spleen
            {43, -1, -1, -1},           // 42 - Stomach
            {42, -1, -1, -1},           // 43 - Suprarenal gland
            {44, -1, -1, -1},           // 44 - Teeth
            {45, -1, -1, -1},           // 45 - Temple
            {46, -1, -1, -1},           // 46 - Thymus
            {47, -1, -1, -1},           // 47 - Thyroid glands
            {48, -1, -1, -1},           // 48 - Top shoulder
            {49, -1, -1, -1},           // 49 - Transverse colon
            {50, -1, -1, -1},           // 50 - Upper back
            {51, -1, -1, -1},           // 51 - Ureter
            {52, -1, -1, -1}            // 52 - Vermiform appendix
    };

    /**
     * Same shape as BodyPartNameIndexes but grouped differently. The knee and trapezius rows show
     * only their own overlay, while rows 6 and 9 show overlays 25 and 37 instead of their own.
     * Rows 42 and 43 are crossed the same way as in the name table.
     */
    public static final int [][] BodyPartMapIndexes = {
            {0, -1, -1, -1},            // 0 - Arm
            {1, -1, -1, -1},            // 1 - Anus
            {2, -1, -1, -1},            // 2 - Ascending large intestine
            {3, -1, -1, -1},            // 3 - Back of the neck
            {4, -1, -1, -1},            // 4 - Bladder
            {5, -1, -1, -1},            // 5 - Brain
            {25, 37, -1, -1},           // 6 - Brain Stem
            {7, -1, -1, -1},            // 7 - Breast
            {8, -1, -1, -1},            // 8 - Bronchia
            {25, 37, -1, -1},           // 9 - Cerebrum
            {10, -1, -1, -1},           // 10 - Descending large intestine
            {11, -1, -1, -1},           // 11 - Duodenum
            {12, -1, -1, -1},           // 12 - Ear
            {13, -1, -1, -1},           // 13 - Elbow
            {14, -1, -1, -1},           // 14 - Eye
            {15, -1, -1, -1},           // 15 - Face
            {16, -1, -1, -1},           // 16 - Frontal sinus
            {17, -1, -1, -1},           // 17 - Gallbladder
            {18, -1, -1, -1},           // 18 - Groin
            {19, -1, -1, -1},           // 19 - Gums
            {20, -1, -1, -1},           // 20 - Head
            {21, -1, -1, -1},           // 21 - Heart
            {22, -1, -1, -1},           // 22 - Kidney
            {23, -1, -1, -1},           // 23 - left Knee
            {24, -1, -1, -1},           // 24 - left shoulder
            {25, -1, -1, -1},           // 25 - left Trapezius muscle
            {26, -1, -1, -1},           // 26 - Liver
            {27, -1, -1, -1},           // 27 - Lower back
            {28, -1, -1, -1},           // 28 - Male / Female Hormones
            {29, -1, -1, -1},           // 29 - Neck
            {30, -1, -1, -1},           // 30 - Nose
            {31, -1, -1, -1},           // 31 - Pancreas
            {32, -1, -1, -1},           // 32 - Parathyroid glands
            {33, -1, -1, -1},           // 33 - Pelvic Area
            {34, -1, -1, -1},           // 34 - Rectum
            {35, -1, -1, -1},           // 35 - right Knee
            {36, -1, -1, -1},           // 36 - Right shoulder
            {37, -1, -1, -1},           // 37 - right Trapezius muscle
            {38, -1, -1, -1},           // 38 - Small intestine
            {39, -1, -1, -1},           // 39 - Solar plexus
            {40, -1, -1, -1},           // 40 - Spine
            {41, -1, -1, -1},           // 41 - Spleen
            {43, -1, -1, -1},           // 42 - Stomach
            {42, -1, -1, -1},           // 43 - Suprarenal gland
            {44, -1, -1, -1},           // 44 - Teeth
            {45, -1, -1, -1},           // 45 - Temple
            {46, -1, -1, -1},           // 46 - Thymus
            {47, -1, -1, -1},           // 47 - Thyroid glands
            {48, -1, -1, -1},           // 48 - Top shoulder
            {49, -1, -1, -1},           // 49 - Transverse colon
            {50, -1, -1, -1},           // 50 - Upper back
            {51, -1, -1, -1},           // 51 - Ureter
            {52, -1, -1, -1}            // 52 - Vermiform appendix
    };

    /**
     * Returns the table's own row array, not a copy, so a caller that writes to it changes the
     * table for every later lookup. An index outside 0..52 throws ArrayIndexOutOfBoundsException.
     */
    public static int[] getBodyPartsNameIndexes(int coded_index) {
        return BodyPartNameIndexes[coded_index];
    }
    /**
     * Same contract as getBodyPartsNameIndexes, but over BodyPartMapIndexes.
     */
    public static int[] getBodyPartsMapIndexes(int coded_index) {
        return BodyPartMapIndexes[coded_index];
    }
}
