/*
 * Uses reflection to check that the generated R classes are consistent. The first test requires
 * every id outside styleable to be unique, to carry package byte 0x7f, and to share one type byte
 * per class that no other class uses. The second test checks styleable arrays and the index
 * constants that point into them.
 */
package x256.persona;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void eachTypeHoldsUniqueIdsWithItsOwnTypeByte() throws Exception {
    Set<Integer> ids = new HashSet<>();
    Map<Integer, String> typeOwners = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      // Styleable is skipped because getInt would fail on its int array fields, and its index
      // constants are not resource ids.
      if (type == R.styleable.class) {
        continue;
      }
      Integer typeByte = null;
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        assertTrue(name + " repeats an id", ids.add(id));
        // Ids split as package, type and entry bytes; for example, 0x7f0b0002 gives package 0x7f
        // and type 0x0b.
        assertEquals(name + " package byte", 0x7f, id >>> 24);
        if (typeByte == null) {
          typeByte = (id >>> 16) & 0xff;
        }
        assertEquals(name + " type byte", (int) typeByte, (id >>> 16) & 0xff);
      }
      // put returns the class that already held this type byte, so null means the byte is new.
      String owner = typeOwners.put(typeByte, type.getSimpleName());
      assertEquals(type.getSimpleName() + " shares its type byte", null, owner);
    }
  }

  @Test
  public void styleableIndexesPickTheAttributesTheyName() throws Exception {
    Map<String, Set<Integer>> usedSlots = new HashMap<>();
    for (Field field : R.styleable.class.getFields()) {
      if (field.getType() == int[].class) {
        int[] table = (int[]) field.get(null);
        // Strictly ascending, so repeated attribute ids fail as well.
        for (int i = 1; i < table.length; i++) {
          assertTrue(field.getName() + " is not ascending", table[i - 1] < table[i]);
        }
        continue;
      }
      String name = field.getName();
      // Splits at the first underscore, so FontFamilyFont_android_font gives table FontFamilyFont
      // and attribute android_font.
      String tableName = name.substring(0, name.indexOf('_'));
      String attrName = name.substring(tableName.length() + 1);
      int[] table = (int[]) R.styleable.class.getField(tableName).get(null);
      int index = field.getInt(null);
      assertTrue(name + " repeats an index",
          usedSlots.computeIfAbsent(tableName, k -> new HashSet<>()).add(index));
      int id = table[index];
      if (attrName.startsWith("android_")) {
        assertEquals(name + " platform id", 0x01, id >>> 24);
      } else {
        assertEquals(name, R.attr.class.getField(attrName).getInt(null), id);
      }
    }
    // Every slot of each array must be claimed by exactly one index constant.
    assertEquals(R.styleable.FontFamily.length, usedSlots.get("FontFamily").size());
    assertEquals(R.styleable.FontFamilyFont.length, usedSlots.get("FontFamilyFont").size());
  }
}
