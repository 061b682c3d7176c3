/*
 * Converts text to and from a set of simple encodings: decimal character codes, hex, binary,
 * reversal, Caesar, Vigenère, Atbash, Affine, letter numbers and Morse. Several encoders first
 * strip Vietnamese accents by calling xoaDauChuThuong and then xoaDauChuInHoa(hoten), and read the
 * result from the static field hoten instead of a return value. Because hoten is static, it is
 * shared by every instance, and each stripping call overwrites what the last one left there. The
 * Morse methods look up a character in GlobalValue.alphabe and use the same index in
 * GlobalValue.morse, so those two arrays must stay aligned.
 */
package solritro.encode.utils;

import android.app.Activity;
import android.util.Log;

import java.io.UnsupportedEncodingException;

public class CypherEncryption extends Activity {
    public Boolean checkkitudacbiet = false;
    /**
     * Holds the most recent accent-stripped text; stringToBinary also reuses it as its output
     * buffer, so after that call it holds binary digits.
     */
    public static String hoten;

    /**
     * Replaces lower-case accented vowels and đ with plain ASCII letters, so "đá" becomes "da";
     * the result is stored in hoten, and upper-case letters are left for xoaDauChuInHoa.
     */
    public void xoaDauChuThuong(String s) {
        hoten = s;
        hoten = hoten.replaceAll("[áàảãạâấầẩẫậăắằẳẵặ]", "a");
        hoten = hoten.replaceAll("đ", "d");
        hoten = hoten.replaceAll("[éèẻẽẹêếềểễệ]", "e");
        hoten = hoten.replaceAll("[íìỉĩị]", "i");
        hoten = hoten.replaceAll("[óòỏõọôốồổỗộơớờởỡợ]", "o");
        hoten = hoten.replaceAll("[úùủũụưứừửữự]", "u");
        hoten = hoten.replaceAll("[ýỳỷỹỵ]", "y");
    }

    /**
     * Upper-case counterpart that restarts hoten from its argument, so callers pass hoten here to
     * chain both passes.
     */
    public void xoaDauChuInHoa(String temp) {
        hoten = temp;
        hoten = hoten.replaceAll("[ÁÀẢÃẠÂẤẦẨẪẬĂẮẰẲẴẶ]", "A");
        hoten = hoten.replaceAll("Đ", "D");
        hoten = hoten.replaceAll("[ÉÈẺẼẸÊẾỀỂỄỆ]", "E");
        hoten = hoten.replaceAll("[ÍÌỈĨỊ]", "I");
        hoten = hoten.replaceAll("[ÓÒỎÕỌÔỐỒỔỖỘƠỚỜỞỠỢ]", "O");
        hoten = hoten.replaceAll("[ÚÙỦŨỤƯỨỪỬỮỰ]", "U");
        hoten = hoten.replaceAll("[ÝỲỶỸỴ]", "Y");
    }

    /**
     * Writes each character's UTF-16 code in decimal followed by one space, so "Ab" gives "65 98 "
     * with a trailing space; characters the stripping does not cover are still emitted by code.
     */
    public String stringToASCII(String temp) {
        int code;
        String kqua = "";
        xoaDauChuThuong(temp);
        xoaDauChuInHoa(hoten);
        for (int i = 0, len = hoten.length(); i < len; i++) {
            code = hoten.charAt(i);
            kqua += String.format("%d", code) + " ";
        }
        return kqua;
    }

    /**
     * Splits on single spaces and casts each number to char, so "65 98 " gives "Ab"; tokens that
     * do not parse, such as the empty ones from doubled spaces, are silently dropped.
     */
    public String ASCIIToString(String temp) {
        String kq = "";
        int code;
        String[] arr = temp.split(" ");
        for (int i = 0, len = arr.length; i < len; i++) {
            try {
                code = Integer.parseInt(arr[i]);
                Character ch = new Character((char) code);
                arr[i] = ch.toString();
                kq += arr[i];
            } catch (Exception e) {
            }
        }
        return kq;
    }

    /**
     * Reverses by UTF-16 unit, so "abc" gives "cba".
     */
    public String daoNguocXuoiXau(String temp) {
        int n = temp.length();

        StringBuilder reversedStr = new StringBuilder(n);

        // iterate through the string, from last to first
        for (int i = n - 1; i >= 0; --i) {
            reversedStr.append(temp.charAt(i));
        }

        return reversedStr.toString();

    }

    /**
     * Emits each character as lower-case hex without padding, separated by single spaces, so "Az"
     * gives "41 7a"; a code below 0x10 yields a single digit.
     */
    public String stringToHex(String temp) {
        xoaDauChuThuong(temp);
        xoaDauChuInHoa(hoten);
        StringBuilder hex = new StringBuilder(200);
        for (char ch : hoten.toCharArray()) {
            if (hex.length() > 0)
                hex.append(' ');
            hex.append(String.format("%x", (int) ch));
        }
        return hex.toString();

    }

    /**
     * Removes the spaces and reads two digits per byte, so "41 7a" gives the bytes 0x41 0x7a and
     * then "Az". Byte.parseByte rejects pairs above 7f, and a trailing odd digit makes substring
     * throw; either stops the loop through the empty catch, which leaves the remaining bytes at
     * zero.
     */
    public String hexToString(String temp) {
        String tId;
        byte[] bytes = null;
        try {
            tId = temp.replace(" ", "");
            bytes = new byte[tId.length() / 2];

            for (int i = 0, j = 0; j < tId.length(); i++, j += 2) {
                bytes[i] = Byte.parseByte(tId.substring(j, j + 2), 16);

            }
        } catch (Exception e) {
        }
        return new String(bytes);
    }

    /**
     * Encodes the stripped text as UTF-8 and writes each byte in binary followed by two spaces;
     * for 'A' (65), "1000001" is padded to "01000001". Padding adds at most two zeros, and a byte
     * at or above 0x80 is sign-extended to 32 digits.
     */
    public String stringToBinary(String temp) {

        xoaDauChuThuong(temp);
        xoaDauChuInHoa(hoten);
        byte[] bytes = null;
        try {
            bytes = hoten.getBytes("UTF-8");
            hoten = "";
            String binary;
            for (byte b : bytes) {
                int val = b;
                binary = Integer.toBinaryString(val);
                if (binary.length() < 7) {
                    binary = "0" + binary;
                }
                if (binary.length() < 8) {
                    binary = "0" + binary;
                }
                hoten += binary;
                hoten += "  ";

            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return hoten;
    }

    /**
     * Splits on single spaces, so the double spaces from stringToBinary produce empty tokens;
     * these fail to parse and are appended as empty text. "01000001  01000010" gives "AB", and any
     * non-binary token is copied through unchanged.
     */
    public String binaryToString(String binary) {
        String kq = "";
        int code;
        String[] arr = binary.split(" ");
        for (int i = 0, len = arr.length; i < len; i++) {

            try {

                code = Integer.parseInt(arr[i], 2);
                Character ch = new Character((char) code);
                kq += ch.toString();
            } catch (Exception e) {
                kq += arr[i];
            }
        }
        return kq;

    }

    /**
     * Reduces the shift modulo 26 only while it is above 26, so 27 becomes 1 and 52 becomes 0,
     * while 26 itself and negative values are returned unchanged.
     */
    public int checkShiftCaesar(long x) {
        Log.d("KTRA", "1:" + x);
        while (x > 26) {
            x %= 26;
        }
        Log.d("KTRA", "2:" + x);
        Log.d("KTRA", "x=:" + (int) x);
        return (int) x;
    }

    public String encodeCaesar(String str, long offset) {
        // Chuẩn bị tạo kết quả rạng
        StringBuilder encoded = new StringBuilder();
        // Keeps the shift small enough that subtracting 26 once is enough to wrap past 'Z' or 'z'.
        offset = checkShiftCaesar(offset);
        // Do quá trình theo từng kí tự
        for (int i = 0; i < str.length(); i++) {
            // Any code outside 'A' to 'Z' and 'a' to 'z' is copied unchanged.
            if (str.charAt(i) < 65
                    || (str.charAt(i) > 90 && str.charAt(i) < 97)
                    || str.charAt(i) > 122) {
                encoded.append(str.charAt(i));
            } else {
                // Kiểm tra trường hợp in Hoa
                if (str.charAt(i) > 64 && str.charAt(i) < 91) {
                    // Nếu vượt quá 'Z' thì quay lại đầu kho bảng
                    if (str.charAt(i) + offset > 90) {
                        // For 'Y' with shift 3, 89 + 3 = 92 is past 90, and subtracting 26 gives
                        // 66, which is 'B'.
                        int temp = str.charAt(i) + (int) offset;
                        temp -= 26;
                        encoded.append((char) temp);
                    } else
                        // Vào đây nghĩa là chưa vượt quá!
                        encoded.append((char) (str.charAt(i) + (int) offset));

                    // Kiểm tra trường hợp thưn rẳng
                } else if (str.charAt(i) > 96 && str.charAt(i) < 123) {
                    // Tương tự trạng thai In Hoa
                    if (str.charAt(i) + offset > 122) {
                        int temp = str.charAt(i);
                        temp += offset;
                        temp -= 26;
                        encoded.append((char) (temp));
                    } else {
                        encoded.append((char) (str.charAt(i) + (int) offset));
                    }
                }
            }
        }

        return encoded.toString();
    }

    /**
     * Mirror of encodeCaesar: it subtracts the shift and adds 26 when the result falls below 'A'
     * or 'a'; for 'B' with shift 3, 66 − 3 = 63 becomes 89, which is 'Y'.
     */
    public String decodeCaesar(String str, long offset) {
        StringBuilder decoded = new StringBuilder();
        int temp;
        offset = checkShiftCaesar(offset);
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) > 64 && str.charAt(i) < 91
                    || str.charAt(i) > 96 && str.charAt(i) < 123) {
                // IN HOA
                if (str.charAt(i) > 64 && str.charAt(i) < 91) {
                    if (str.charAt(i) - offset < 65) {
                        temp = str.charAt(i);
                        temp -= offset;
                        temp += 26;
                        decoded.append((char) temp);
                    } else
                        decoded.append((char) (str.charAt(i) - offset));
                } else {
                    // Thấn rằng
                    if (str.charAt(i) - offset < 97) {
                        temp = str.charAt(i);
                        temp -= offset;
                        temp += 26;
                        decoded.append((char) temp);
                    } else
                        decoded.append((char) (str.charAt(i) - offset));
                }
            } else
                decoded.append(str.charAt(i));
        }
        return decoded.toString();
    }

    /**
     * Shifts each letter by the key letter at the same position. Because i counts every character,
     * spaces and punctuation also use up key letters. With the key "B" (shift 1), "HI" gives "IJ".
     * The key shift is at most 25, so one subtraction of 26 wraps correctly.
     */
    public String encodeVigenereCipher(String str, String keyword) {
        StringBuilder encoded = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) < 65
                    || (str.charAt(i) > 90 && str.charAt(i) < 97)
                    || str.charAt(i) > 122) {
                encoded.append(str.charAt(i));
            } else {
                // Kiểm tra trường hợp in Hoa
                if (str.charAt(i) > 64 && str.charAt(i) < 91) {
                    // Nếu vượt quá 'Z' thì quay lại đầu kho bảng
                    if (str.charAt(i) + checkKeyVigenereCipher(keyword, i) > 90) {
                        int temp = str.charAt(i) + checkKeyVigenereCipher(keyword, i);
                        temp -= 26;
                        encoded.append((char) temp);
                    } else
                        // Vào đây nghĩa là chưa vượt quá!
                        encoded.append((char) (str.charAt(i) + checkKeyVigenereCipher(keyword, i)));

                    // Kiểm tra trường hợp thưn rẳng
                } else if (str.charAt(i) > 96 && str.charAt(i) < 123) {
                    // Tương tự trạng thai In Hoa
                    if (str.charAt(i) + checkKeyVigenereCipher(keyword, i) > 122) {
                        int temp = str.charAt(i);
                        temp += checkKeyVigenereCipher(keyword, i);
                        temp -= 26;
                        encoded.append((char) (temp));
                    } else {
                        encoded.append((char) (str.charAt(i) + checkKeyVigenereCipher(keyword, i)));
                    }
                }
            }
        }
        return encoded.toString();
    }

    /**
     * Reverses encodeVigenereCipher with the same position-based key lookup, adding 26 when the
     * result falls below 'A' or 'a'.
     */
    public String decodeVigenereCipher(String str, String keyword) {
        StringBuilder encoded = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) < 65
                    || (str.charAt(i) > 90 && str.charAt(i) < 97)
                    || str.charAt(i) > 122) {
                encoded.append(str.charAt(i));
            } else {
                // Kiểm tra trường hợp in Hoa
                if (str.charAt(i) > 64 && str.charAt(i) < 91) {
                    if (str.charAt(i) - checkKeyVigenereCipher(keyword, i) < 65) {
                        int temp = str.charAt(i) - checkKeyVigenereCipher(keyword, i);
                        temp += 26;
                        encoded.append((char) temp);
                    } else
                        // Vào đây nghĩa là chưa vượt quá!
                        encoded.append((char) (str.charAt(i) - checkKeyVigenereCipher(keyword, i)));

                    // Kiểm tra trường hợp thưn rẳng
                } else if (str.charAt(i) > 96 && str.charAt(i) < 123) {
                    // Tương tự trạng thai In Hoa
                    if (str.charAt(i) - checkKeyVigenereCipher(keyword, i) < 97) {
                        int temp = str.charAt(i);
                        temp -= checkKeyVigenereCipher(keyword, i);
                        temp += 26;
                        encoded.append((char) (temp));
                    } else {
                        encoded.append((char) (str.charAt(i) - checkKeyVigenereCipher(keyword, i)));
                    }
                }
            }
        }
        return encoded.toString();
    }

    /**
     * Picks the key character at i modulo the key length and maps A/a to 0 through Z/z to 25; any
     * other key character gives shift 0. With key "aB" and i = 3, index 1 is 'B', so the shift is
     * 1.
     */
    public int checkKeyVigenereCipher(String keyword, int i) {
        if (keyword.charAt(i % keyword.length()) > 64 && keyword.charAt(i % keyword.length()) < 91) {
            //in hoa
            return keyword.charAt(i % keyword.length()) - 65;
        } else if (keyword.charAt(i % keyword.length()) > 96 && keyword.charAt(i % keyword.length()) < 123) {
            // IN THUONG
            return keyword.charAt(i % keyword.length()) - 97;
        }
        return 0;
    }

    /**
     * Swaps the case of a fixed literal by adding or subtracting 32 and prints the result to
     * standard output; it takes no input and returns nothing.
     */
    public void daoHoaThuong() {
        char[] ch = "Jane Roe Sample".toCharArray();
        String s = "";
        int x;
        for (int i = 0; i < ch.length; i++) {
            x = ch[i];
            if (x > 64 && x < 91) {
                x += 32;
                s += (char) x;
            } else if (x > 96 && x < 123) {
                x -= 32;
                s += (char) x;
            } else
                s += (char) x;

        }
        System.out.println(s);
    }

    /**
     * Reverses each space-separated word in place and appends a space after each, so "ab cd" gives
     * "ba dc ".
     */
    public String daoNguocXuoiTu(String temp) {
        String[] arr = temp.split(" ");
        String s = "";
        for (int i = 0; i < arr.length; i++) {
            arr[i] = daoNguocXuoiXau(arr[i]);
            s += arr[i] + " ";
        }
        return s;
    }

    /**
     * Output is always upper case. 155 = 'A' + 'Z', so A maps to Z and B to Y; letters outside A
     * to Z are kept as they are.
     */
    public String atbashCipher(String str) {
        // Stripping accents first lets Vietnamese vowels become A to Z letters before they are
        // mirrored.
        xoaDauChuThuong(str);
        xoaDauChuInHoa(hoten);
        str = hoten;
        StringBuilder result = new StringBuilder();

        for (char i : str.toUpperCase().toCharArray()) {
            if (i >= 'A' && i <= 'Z') {
                // For 'C' (67), 155 − 67 = 88, which is 'X'.
                result.append((char) (155 - i));
            } else result.append(i);
        }
        return result.toString();
    }

    /**
     * Character.getNumericValue returns 10 to 35 for letters of either case, so subtracting 10
     * gives 0 to 25. With a = 5 and b = 8, 'c' (2) becomes (2·5 + 8) % 26 = 18, which is 's', and
     * the case is kept.
     */
    public String encodeAffine(String str, int a, int b) {
        String s = "";
        int i;
        xoaDauChuThuong(str);
        xoaDauChuInHoa(hoten);
        str = hoten;
        // split("") on an empty string yields one empty element, whose charAt(0) would throw, so
        // empty input is mapped to no elements.
        String cacchuoi[] = str.isEmpty() ? new String[0] : str.split("");
        for (i = 0; i < cacchuoi.length; i++) {
            char cacchu = cacchuoi[i].charAt(0); // Dùng cacChu là một chuỗi hoạc một chữ cũng đều được
            if (cacchu >= 'a' && cacchu <= 'z') {
                s += new Character((char) (((Character.getNumericValue(cacchu) - 10) * a + b) % 26 + 97)).toString();
            } else if (cacchu >= 'A' && cacchu <= 'Z') {
                s += new Character((char) (((Character.getNumericValue(cacchu) - 10) * a + b) % 26 + 65)).toString();
            } else s += cacchuoi[i];
        }
        return s;
    }

    /**
     * Computes (m − b)·a modulo 26, adjusted to be non-negative. Here a is the multiplier applied
     * on decoding, so it inverts encodeAffine only when a is the inverse of the encoding
     * multiplier. With b = 8 and a = 21, 's' (18) gives (10·21) % 26 = 2, which is 'c'. Accents
     * are not stripped here.
     */
    public String decodeAffine(String str, int a, int b) {
        int i;
        String[] cacchuoi = str.isEmpty() ? new String[0] : str.split("");
        String s = "";
        for (i = 0; i < cacchuoi.length; i++) {
            char cacchu = cacchuoi[i].charAt(0); // Dùng cacChu là một chuỗi hoạc một chữ cũng đều được
            int m = 0;
            if (cacchu >= 'a' && cacchu <= 'z') {
                m = Character.getNumericValue(cacchu) - 10;
                Log.d("KTTTTTTT", String.format("%d", m));
                s += new Character((char) ((((m - b) * a) % 26 + 26) % 26 + 97)).toString();
            } else if (cacchu >= 'A' && cacchu <= 'Z') {
                m = Character.getNumericValue(cacchu) - 10;
                Log.d("KTTTTTTT", String.format("%d", m));
                s += new Character((char) ((((m - b) * a) % 26 + 26) % 26 + 65)).toString();
            } else s += cacchuoi[i];
        }
        return s;

    }

    /**
     * Writes each letter as 0 to 25, losing its case, and separates values with commas. A space
     * becomes "__" with no comma on either side, and other characters are appended after a comma.
     * "ab c" gives "0,1__2".
     */
    public String encodeLetterNumber(String str) {
        String s = "";
        int i;
        String[] cacchuoi = str.isEmpty() ? new String[0] : str.split("");
        for (i = 0; i < cacchuoi.length; i++) {
            char cacchu = cacchuoi[i].charAt(0); // Dùng cacChu là một chuỗi hoạc một chữ cũng đều được
            if ((cacchu >= 'a' && cacchu <= 'z') || (cacchu >= 'A' && cacchu <= 'Z')) {
                int m = Character.getNumericValue(cacchu) - 10;

                // This works because a space's slot in the array is overwritten with "__" below,
                // so a letter right after a space gets no leading comma.
                if (i == 0 || cacchuoi[i - 1].equalsIgnoreCase("__")) {
                    s += String.format("%d", m);
                } else s += "," + String.format("%d", m);

            } else {
                if (cacchuoi[i].equalsIgnoreCase(" ")) {
                    cacchuoi[i] = "__";
                    s += cacchuoi[i];
                } else s += "," + cacchuoi[i];
            }

        }
        return s;

    }

    /**
     * Both replacements run in order: "0,1__2" becomes "0,1, ,2" and then "0,1,, ,,2", which
     * splits into "0", "1", "", " ", "", "2". The empty tokens fail to parse and add nothing, the
     * lone space is kept, and the result is "ab c", always in lower case.
     */
    public String decodeLetterNumber(String str) {
        str = str.replaceAll("__", ", ,");
        str = str.replaceAll(" ", ", ,");
        String kq = "";
        int code;
        String[] arr = str.split(",");
        for (int i = 0, len = arr.length; i < arr.length; i++) {

            if (arr[i].equalsIgnoreCase(" ")) {
                kq += arr[i];
            } else {
                try {
                    code = Integer.parseInt(arr[i]);
                    code += 97;
                    // Numbers outside 0 to 25 are kept as their digits rather than turned into
                    // letters.
                    if (code >= 97 && code <= 122) {
                        Character ch = new Character((char) code);
                        arr[i] = ch.toString();
                        kq += arr[i];
                    } else kq += arr[i];
                } catch (Exception e) {
                    kq += arr[i];
                }
            }
        }
        return kq;
    }


    /**
     * Looks up each stripped character case-insensitively and appends its Morse entry followed by
     * a space; characters with no match are dropped.
     */
    public String encodeMorse(String str) {
        String s = "";
        xoaDauChuThuong(str);
        xoaDauChuInHoa(hoten);
        str = hoten;

        String cacchuoi[] = str.split("");
        for (int i = 0; i < cacchuoi.length; i++) {
            for (int j = 0; j < GlobalValue.alphabe.length; j++) {
                if (cacchuoi[i].equalsIgnoreCase(GlobalValue.alphabe[j])) {
                    cacchuoi[i] = GlobalValue.morse[j]; // Dùng cacChu là một chuỗi hoặc một chữ cũng đều được
                    s += cacchuoi[i] + " ";
                    break;
                }
            }
        }
        return s;
    }


    public String decodeMorse(String str) {
        String kq = "";
        // A slash is treated as just another separator.
        str = str.replaceAll("/", " ");
        String[] arr = str.split(" ");
        for (int i = 0; i < arr.length; i++) {
            String log = arr[i];
            for (int j = 0; j < GlobalValue.alphabe.length; j++) {
                if (arr[i].equalsIgnoreCase(GlobalValue.morse[j])) {
                    arr[i] = GlobalValue.alphabe[j];
                    kq += arr[i] + " ";
                    break;
                }

            }
            // The token is compared with its saved copy to tell whether the lookup replaced it; if
            // it did not, the token is copied through followed by a space.
            if (arr[i].equalsIgnoreCase(log)) kq += arr[i] + " ";
        }
        return kq;
    }

}
