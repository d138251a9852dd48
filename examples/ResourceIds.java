/*
 * Prints generated resource ids as eight-digit hex: a layout, three view ids, a string, and three
 * attribute ids, each read out of a styleable array at the position its index constant gives.
 */
import x256.persona.R;

public final class ResourceIds {
  public static void main(String[] args) {
    System.out.printf("layout todo      0x%08x%n", R.layout.todo);
    System.out.printf("id lstTodo       0x%08x%n", R.id.lstTodo);
    System.out.printf("id txtTodo       0x%08x%n", R.id.txtTodo);
    System.out.printf("id btnAdd        0x%08x%n", R.id.btnAdd);
    System.out.printf("string Hello     0x%08x%n", R.string.Hello);
    System.out.printf("FontFamily fontProviderAuthority 0x%08x%n",
        R.styleable.FontFamily[R.styleable.FontFamily_fontProviderAuthority]);
    System.out.printf("FontFamilyFont font              0x%08x%n",
        R.styleable.FontFamilyFont[R.styleable.FontFamilyFont_font]);
    System.out.printf("FontFamilyFont android_font      0x%08x%n",
        R.styleable.FontFamilyFont[R.styleable.FontFamilyFont_android_font]);
  }
}
