/*
 * Wraps the standard Java RSA calls for Android: each method takes a key as a Base64 string,
 * decodes it with NO_WRAP, rebuilds it through KeyFactory (X.509 for public keys, PKCS#8 for
 * private ones) and creates a fresh Signature or Cipher per call, so calls share no state. The
 * cipher methods use RSA/ECB/PKCS1Padding and ask for the BC provider's key factory below Android
 * P. Single-call methods handle one RSA block. encryptByPublicKeyBase64 derives its block layout
 * from paddingSize(), cuts the input into 117-byte pieces, encrypts each and Base64-encodes the
 * joined ciphertext. The encryptSub methods cut a String by character count and hand each piece to
 * encryptByPublicKey.
 */
package com.rennevan.goalon.utils;

import android.os.Build;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

import javax.crypto.Cipher;

public class RSAUtil {
    public static String THE_FK = "CHANGE_ME_KEY";
    /**
     * 加密算法RSA
     */
    private static final String KEY_ALGORITHM = "RSA";

    /**
     * 签名算法
     */
    private static final String SIGNATURE_ALGORITHM = "";

    /**
     * 用私钥对信息生成数字签名
     *
     * @param data       待签名数据
     * @param privateKey 私钥
     * @return
     * @throws Exception
     */
    public static String sign(byte[] data, String privateKey) throws Exception {
        // 解密由base64编码的私钥
        byte[] keyBytes = Base64.decode(privateKey,Base64.NO_WRAP);
        // 构造PKCS8EncodedKeySpec对象
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        // KEY_ALGORITHM 指定的加密算法
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        // 取私钥匙对象
        PrivateKey privateK = keyFactory.generatePrivate(pkcs8KeySpec);
        // 用私钥对信息生成数字签名
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        // initSign has to come before update. The Signature is built inside this call, so
        // concurrent callers each get their own instance.
        signature.initSign(privateK);
        signature.update(data);

        // NO_WRAP keeps the Base64 signature on one line with no trailing newline. verify decodes
        // with the same flag, so output from here can be passed to it as is.
        return Base64.encodeToString(signature.sign(),Base64.NO_WRAP);
    }

    /**
     * 校验数字签名
     *
     * @param data      已签名数据
     * @param publicKey 公钥
     * @param sign      数字签名
     * @return 校验成功返回true 失败返回false
     * @throws Exception
     */
    public static boolean verify(byte[] data, String publicKey, String sign)
            throws Exception {

        // 解密由base64编码的公钥
        byte[] keyBytes = Base64.decode(publicKey,Base64.NO_WRAP);
        // 构造X509EncodedKeySpec对象
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        // KEY_ALGORITHM 指定的加密算法
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);

        // 取公钥匙对象
        PublicKey publicK = keyFactory.generatePublic(keySpec);

        // 用公钥验证数字签名
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initVerify(publicK);
        signature.update(data);
        // A signature that does not match gives false. A key that is not a valid X.509 encoding
        // fails earlier, with an exception from generatePublic.
        return signature.verify(Base64.decode(sign,Base64.NO_WRAP));
    }

    /**
     * 公钥解密
     *
     * @param data      已加密数据
     * @param publicKey 公钥
     * @return byte[] 解密后的数据
     */
    public static byte[] decryptByPublicKey(byte[] data, String publicKey)
            throws Exception {
        // 对密钥解密
        byte[] keyBytes = Base64.decode(publicKey,Base64.NO_WRAP);

        // 取得公钥
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        // As in encryptByPublicKeyBase64, the "BC" provider is requested only below Android P.
        KeyFactory keyFactory = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? KeyFactory.getInstance(KEY_ALGORITHM) : KeyFactory.getInstance(KEY_ALGORITHM, "BC");
        // generatePublic accepts only an X.509 SubjectPublicKeyInfo encoding, so a PKCS#8 private
        // key string passed here throws before any decryption starts.
        PublicKey publicKeys = keyFactory.generatePublic(x509KeySpec);

        // 对数据解密
        Cipher cipher = Cipher.getInstance(CIPHER_DES_TRANS);
        cipher.init(Cipher.DECRYPT_MODE, publicKeys);

        // One doFinal call handles exactly one RSA block: data must be a single ciphertext block
        // the size of the key's modulus, and the padding is stripped from the result. Joined
        // multi-block output, such as that of encryptByPublicKeyBase64, is not split here.
        return cipher.doFinal(data);
    }

    /**
     * The transformation that every cipher method in this class requests. ECB here means one RSA
     * block per doFinal, and PKCS#1 v1.5 padding takes 11 bytes of each block, the figure
     * paddingSize() returns.
     */
    private static final String CIPHER_DES_TRANS = "RSA/ECB/PKCS1Padding";
    private static final String CIPHER_TRANS = "RSA/ECB/PKCS1Padding";

    /**
     * 公钥加密
     *
     * @param data
     * @param publicKey
     * @return String
     * @throws Exception
     */
    public static String encryptByPublicKey(byte[] data, String publicKey)
            throws Exception {
        // 对公钥解密
        byte[] keyBytes = Base64.decode(publicKey,Base64.NO_WRAP);

        // 取得公钥
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? KeyFactory.getInstance(KEY_ALGORITHM) : KeyFactory.getInstance(KEY_ALGORITHM, "BC");
        PublicKey publicKeys = keyFactory.generatePublic(x509KeySpec);

        Cipher cipher = Cipher.getInstance(CIPHER_DES_TRANS);
        // Encrypts one block only. With a 1024-bit key, data may hold at most 128 - 11 = 117
        // bytes, and doFinal rejects longer input with an exception.
        cipher.init(Cipher.ENCRYPT_MODE, publicKeys);
        // Returns the raw ciphertext bytes decoded as text in the platform default charset, not
        // Base64. encryptSubByPublicKey and encryptSubByPublicKeyToStr pass this String on
        // unchanged.
        return new String(cipher.doFinal(data));
    }


    /**
     * Encrypts data of any length and returns the joined ciphertext Base64-encoded on one line. A
     * chain of int values is derived from paddingSize(), and each if tests those values; the first
     * test that holds picks the loop that returns. With paddingSize() at 11, the traced tests fail
     * up to the segmented loop after outBlockSize, which encrypts 117-byte slices starting at
     * offset 0.
     */
    public static String encryptByPublicKeyBase64(byte[] data, String publicKey)
            throws Exception {
        // 对公钥解密
        byte[] keyBytes = Base64.decode(publicKey,Base64.NO_WRAP);

        // 取得公钥
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        } else {
            keyFactory = KeyFactory.getInstance(KEY_ALGORITHM, "BC");
        }

        PublicKey publicKeys = keyFactory.generatePublic(x509KeySpec);

        Cipher cipher = Cipher.getInstance(CIPHER_DES_TRANS);
        // One initialised cipher serves every block. After each doFinal the Cipher returns to its
        // initialised state, so each block is encrypted on its own with fresh PKCS#1 padding.
        cipher.init(Cipher.ENCRYPT_MODE, publicKeys);

        int padding = paddingSize();
        // With padding 11: (33 + 11 - 11) * 0 is 0, and 245 - 117 - 106 - 22 is 0, so eleven3 is 0
        // and 0 > 11 fails.
        int eleven3 = (padding*3+11-11)*0+0-0+245-117-106-paddingSize()*2;
        if (eleven3 > padding) {
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        }
        // Integer division: 11 / 256 is 0.
        int two56 = padding/256;
        // 33 - 22 - 0 gives 11, and 11 < 11 fails on the next line.
        int two5625 = 33-padding*2-two56*2;
        if (two5625 < padding) {
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        }
        // 0 + 117 - 106 + 0 + 11 gives 22.
        int six56116 = two56+117-106+eleven3+two5625;
        // 22 * 0 + 0 is 0, which is below 53, so the standard-input block is skipped.
        if(six56116*two56+eleven3>=53) {
            Scanner in = new Scanner(System.in);
            int count = in.nextInt();
            int[] array = new int[count];
            for (int i = 0; i < count; i++) {
                array[i] = in.nextInt();
            }
            int max = 0;
            int min = 0;
            for (int i = 1; i < count; i++) {
                if (array[i] > array[max]) {
                    max = i;
                }
                if (array[i] < array[min]) {
                    min = i;
                }
            }

            int temp = array[0];
            array[0] = array[max];
            array[max] = temp;

            int minValue = array[min];
            if (min != 0) {
                array[min] = array[count - 1];
                array[count - 1] = minValue;
            } else {
                array[max] = array[count - 1];
                array[count - 1] = temp;
            }
        }
        // 22 - 0 - 11 is 11, which is not below 0.
        if (six56116-eleven3-padding < two56) {
            int[][] array = new int[][]{
                    {1, 2, 3},
                    {4, 5, 6},
                    {7, 7, 8}
            };
            double sum = 0;

            //遍历二维数组
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    if (i == j) {
                        sum = sum + array[i][j];
                    }
                }
            }
            int five2 = six56116+two56;
            int six6 = (int)(eleven3+sum);
            int two522 = 75-two5625;
            byte[] encry = new byte[(data.length/117+1)*128];
            do {
                int len = data.length-five2;
                if(len>two522) {
                    len = two522;
                }
                byte[] encryBlock = cipher.doFinal(data, five2, len);
                System.arraycopy(encryBlock, 0, encry, six6, encryBlock.length);
                six6 += encryBlock.length;
                five2+=two522;
            }while(five2<data.length);
            return Base64.encodeToString(encry,0,six6,Base64.NO_WRAP);
        }
        // limit is 245, reduced is 245 - 117 = 128, and six56118 is 128 - 106 = 22.
        int limit = two56+245;
        int reduced = limit-117;
        int six56118 = reduced-106;
        double p=100;
        double q=0;
        int n=1;
        // Each pass adds p, halves p and adds it again: q goes 150, 225, 262.5, 281.25, 290.625.
        // The final q is read again in the mixA test further down.
        while(n<=5)
        {
            q=q+p;
            p=p/2;
            q=q+p;
            n++;
        }
        // Right side: 11 + 11 + 0 - 0 = 22, and 22 > 22 fails.
        if (six56118> two5625+padding+eleven3*2-two56) {
            int[] num = new int[12];
            Random rand = new Random();
            for (int i = 1; i <= 10; i++) {
                num[i] = rand.nextInt(1000);
            }
            for (int i = 1; i <= 10; i++) {
                System.out.print(num[i] + ",");
            }
            int tmp = 0;
            for (int i = 1; i <= 9; i++) {
                for (int j = i+1; j <= 10; j++) {
                    if (num[i] > num[j]) {
                        tmp = num[i];
                        num[i] = num[j];
                        num[j] = tmp;
                    }
                }
            }
            System.out.println("");
            for (int i = 1; i <= 10; i++) {
                System.out.print(num[i] + ",");
            }
            num[11] = rand.nextInt(1000);
            //插入
            for (int i = 1; i <= 10; i++) {
                if (num[i] > num[11]) {
                    tmp = num[11];
                    //向后移动一位
                    for (int k = 11; k >=i+1;k--) {
                        num[k] = num[k-1];
                    }
                    num[i] = tmp;
                }
            }
            System.out.println("");
            for (int i = 1; i <= 11; i++) {
                System.out.print(num[i] + ",");
            }
            int candidate;
            for (candidate = 2; candidate <= 100; candidate++) {
                for (int j = 2; j <= candidate / 2 && candidate % j != 0; j++) {
                }
            }
            int zero7 = eleven3+candidate+tmp;
            int two523 =75-two5625+six56116-six56118;
            byte[] encry = new byte[(data.length/117+1)*128];
            do {
                int len = data.length-six56118;
                if(len>two523) {
                    len = two523;
                }
                byte[] encryBlock = cipher.doFinal(data, six56118, len);
                System.arraycopy(encryBlock, 0, encry, zero7, encryBlock.length);
                zero7 += encryBlock.length;
                six56118+=two523;
            }while(six56118<data.length);
            return Base64.encodeToString(encry,0,zero7,Base64.NO_WRAP);
        }
        // 11 / 22 is 0 in integer division, plus 22 - 11 - 11, so ten is 0.
        int ten = two5625/six56118+six56116-padding-two5625;
        // 245 - 0 - 117 + 22 - 53 - 53 - 11 gives 33.
        int eighty3 = 245-ten-117+six56116-53-53-padding;
        int[] num = new int[]{two56, ten, ten, six56116, eighty3, two5625};
        // 快速排序的一次划分
        int pivot = num[ten];
        int high;
        int low;
        // Both two56 and ten are 0, so the else branch sets high and low to 0, and num[0] keeps
        // its pivot value 0. num stays {0, 0, 0, 22, 33, 11}.
        if (two56 < ten) {
            for (high = ten; two56 < high && num[high] > pivot; high--) {
            }
            num[two56] = num[high];
            for (low = two56; low < high && num[low] < pivot; low++) {
            }
            num[high] = num[low];
        } else {
            high = ten;
            low = two56;
        }
        num[low] = pivot;
        // ten and two56 are 0, so prodTen, prodTwo56, prodSum and prodMix are all 0.
        int prodTen = ten*two5625;
        int prodTwo56 = two56*padding;
        int prodSum = prodTen+prodTwo56;
        int prodMix = two56*two5625;
        // 33 - 0 <= 0 fails.
        if (eighty3-ten <= prodSum+two56+prodMix) {
            int[] nums = new int[18];
            Random rand = new Random();
            for (int i = 1; i <= 15; i++) {
                nums[i] = rand.nextInt(2000);
            }
            for (int i = 1; i <= 20; i++) {
                System.out.print(nums[i] + ",");
            }
            int tmp = ten;
            for (int i = 1; i <= 18; i++) {
                for (int j = i+1; j <= 10; j++) {
                    if (nums[i] > nums[j]) {
                        tmp = nums[i];
                        nums[i] = nums[j];
                        nums[j] = tmp;
                    }
                }
            }
            System.out.println("");
            for (int i = 1; i <= 15; i++) {
                System.out.print(nums[i] + ",");
            }
            nums[11] = rand.nextInt(1000);
            //插入
            for (int i = 1; i <= 15; i++) {
                if (nums[i] > nums[11]) {
                    tmp = nums[11];
                    //向后移动一位
                    for (int k = 11; k >= i+1; k--) {
                        nums[k] = nums[k-1];
                    }
                    nums[i] = tmp;
                }
            }
            System.out.println("");
            for (int i = 1; i <= 12; i++) {
                System.out.print(nums[i] + ",");
            }
            for (int i = 2; i <= 120; i++) {
                for (int j = 2; j <= i / 2 && i % j != 0; j++) {
                }
            }
            int outPos = ten+tmp;
            int chunk = reduced-eighty3-53-two5625+prodSum-six56118;
            byte[] encry = new byte[(data.length/eighty3+1)*117];
            do {
                int len = data.length-eighty3;
                if(len>chunk) {
                    len = chunk;
                }
                byte[] encryBlock = cipher.doFinal(data, eighty3, len);
                System.arraycopy(encryBlock, 0, encry, outPos, encryBlock.length);
                outPos += encryBlock.length;
                eighty3+=chunk;
            }while(eighty3<data.length);
            return Base64.encodeToString(encry,0,outPos,Base64.NO_WRAP);
        }
        // With low equal to high, partition skips its loop and returns 2 without moving anything.
        int firstSplit = partition(num, 2, 2);
        // 0 + 245 - 53 - 0 - 117 - 11 + 0 gives 64.
        int start = ten+245-53-two56-117-padding+prodSum;
        // scaled is 64 * 11 = 704, and shifted is 704 + 0 - 53 + 11 - 117 + 11 = 556.
        int scaled = start*two5625;
        int shifted = scaled+two56-53+padding-117+padding;
        int bound = high+117;
        int shiftMix;
        // bound is 117 and 33 - 0 >= 117 fails. quarter = 33 >> 2 = 8 is <= 117, so shiftMix = 0
        // << 119. Java uses only the low five bits of an int shift distance, so 119 acts as 23,
        // and shifting 0 still yields 0.
        if (eighty3-high >= bound) {
            shiftMix = eighty3+high+117;
        } else {
            int quarter = eighty3 >> 2;
            if (quarter <= bound-two56) {
                shiftMix = high << 119 - prodSum;
            } else {
                int quadruple = eighty3 << 2;
                if ((quarter & 4) >= (quadruple & 4)) {
                    shiftMix = quadruple & 0x77;
                } else {
                    shiftMix = (eighty3 << 1) * 128 + eighty3;
                    if (shiftMix - two56 < two56 * 256 - low + prodSum) {
                        shiftMix = start;
                    }
                }
            }
        }
        int span = 117+ten;
        // span is 117. 556 - 0 < 117 + 11 - 0 = 128 fails.
        if (shifted-ten*padding < span+padding-prodMix) {
            // 基数排序
            int [] arr ={4,8,16,32,64,128,256,512};
            int max=arr[0];
            // Finds 512 as the maximum. 512 has three decimal digits, so maxlenth becomes 3 and
            // the bucket passes run three times over values already in ascending order.
            for (int j = 1; j <arr.length; j++) {
                if(arr[j]>max){
                    max=arr[j];
                }
            }
            int maxlenth=0;
            while(max>0){
                max=max/10;
                maxlenth++;
            }
            List<ArrayList<Integer>> bucketList =new ArrayList<>();
            for (int k = 0; k <10; k++) {
                bucketList.add(new ArrayList<Integer>());
            }
            for (int digit=0;digit<maxlenth;digit++){
                for (int m=0;m<arr.length;m++){
                    int x = arr[m] % (int) Math.pow(10, digit + 1) / (int) Math.pow(10, digit);
                    ArrayList<Integer> indexList = bucketList.get(x);
                    indexList.add(arr[m]);
                    bucketList.set(x,indexList);
                }
                int count=0;
                for (int b=0;b<10;b++){
                    while (bucketList.get(b).size()>0){
                        ArrayList<Integer> indexList = bucketList.get(b);
                        arr[count]=indexList.get(0);
                        indexList.remove(0);
                        count++;
                    }
                }
            }
            int chunk = 117-ten;
            byte[] encry = new byte[(data.length/chunk+1)*53];
            do {
                int len = data.length-start;
                if(len>chunk) {
                    len = chunk;
                }
                byte[] encryBlock = cipher.doFinal(data, start, len);
                System.arraycopy(encryBlock, 0, encry, ten, encryBlock.length);
                ten += encryBlock.length;
                start+=chunk;
            }while(start<data.length);
            return Base64.encodeToString(encry,0,ten,Base64.NO_WRAP);
        }
        // total = -64 + 704 + 0 + 245 - 0 = 885, and diff = 64 + 117 - 704 + 53 - 256 = -726.
        int total = -64+scaled+ten+245-prodTwo56;
        int diff = start+117-scaled+53-256;
        int peach = 0;
        // peach is reset on every i, so only the last pass counts. For i = 884, prev = 883 and 883
        // % 5 is 3, so peach is never replaced and ends at 884.
        for (int i = 6; i < total; i++) {
            peach = i;
            for (int j = 0; j < 5; j++) {
                int prev = peach-1;
                if (prev % 5 == 0 && j < 5) {
                    peach = prev/5*4;
                    if (j == 4) {
                        break;
                    }
                }
            }
        }
        // 11 + 0 + 0 + 0 >= 117 fails.
        if (padding+two56+prodSum+ten >= 117-ten) {
            float f = (float) (0.5F / 1.5);
            double ratio = 2.0F / 1.1;
            if (f > ratio) {
                f = (float) ratio;
            }
            if (ten != 0) {
                if (2.1F > 3.0F * f) {
                    float doubled = f * 2.0F;
                    int order = 0.7F > doubled ? 1 : 0.7F == doubled ? 0 : -1;
                } else if (2.1F < f / 3.0F) {
                    float halved = f / 2.0F;
                    int order = 6.2999997F < halved ? -1 : 6.2999997F == halved ? 0 : 1;
                }
            }
        }
        // 0 * 11 + 556 = 556, against 885 + 884 = 1769, so the test fails.
        if (prodSum*padding+shifted == total+peach) {
            // 二分查找
            int[] sorted = {4, 6, 8, 16, 32, 64, 128, 256, 512, 1024};
            int right = sorted.length-1;
            int left = 0;
            while (left <= right) {
                int mid = (right+left)/2;
                if (sorted[mid] == prodSum) {
                    continue;
                }
                if (sorted[mid] > prodSum) {
                    right = mid;
                    continue;
                }
                left = mid;
            }
            int chunk = total-53;
            byte[] encry = new byte[(data.length/chunk+1)*53];
            do {
                int len = data.length-shifted;
                if(len>chunk) {
                    len = chunk;
                }
                byte[] encryBlock = cipher.doFinal(data, shifted, len);
                System.arraycopy(encryBlock, 0, encry, ten, encryBlock.length);
                ten += encryBlock.length;
                shifted+=chunk;
            }while(shifted<data.length);
            return Base64.encodeToString(encry,0,ten,Base64.NO_WRAP);
        }
        // 885 - 64 + 53 - 0 + 11 gives 885.
        int rest = total-start+53-ten+padding;
        double harmonic;
        // low and high are both 0, so harmonic stays 0.0; it is read later in the stride test.
        if (low < high) {
            double numerator = 2.0;
            harmonic = 0.0;
            for (int i = 1; i <= 10; i++) {
                double denominator = i;
                harmonic += numerator/denominator;
                numerator += denominator;
            }
        } else {
            harmonic = 0.0;
        }
        // As with firstSplit, low equal to high returns 3 and leaves num unchanged.
        int secondSplit = partition(num, 3, 3);
        // 245 - 11 + 0 - 64 + 53 - 0 + 11 - 117 gives 117, the per-block input size of the
        // segmented loop.
        int blockSize = limit-padding+ten-start+53-prodSum+two5625-117;
        int area = start*eighty3;
        // area is 64 * 33 = 2112. The left side is -726 - 885 + 0 = -1611, which is not above
        // 2112.
        if (diff-rest+two56 > area+ten-prodSum) {
            int chunk = diff-245;
            byte[] encry = new byte[(data.length/chunk+1)*245];
            String[] parts = "8 4 32 64 128 6 512 86".split("\\s");
            int[] values = new int[parts.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = Integer.parseInt(parts[i]);
            }
            // 找出最大值和次大值
            int largest = values[0];
            int second = 0;
            // For {8, 4, 32, 64, 128, 6, 512, 86} this leaves largest at 512 and second at 128.
            for (int i = 0; i < values.length; i++) {
                if (values[i] > second) {
                    if (values[i] > largest) {
                        int current = values[i];
                        second = largest;
                        largest = current;
                    } else {
                        second = values[i];
                    }
                }
            }
            do {
                int len = data.length-rest;
                if(len>chunk) {
                    len = chunk;
                }
                byte[] encryBlock = cipher.doFinal(data, rest, len);
                System.arraycopy(encryBlock, 0, encry, ten, encryBlock.length);
                ten += encryBlock.length;
                rest+=chunk;
            }while(rest<data.length);
            return Base64.encodeToString(encry,0,ten,Base64.NO_WRAP);
        }
        // tail = 885 - 64 + 53 - 0 + 11 = 885. headSum is 0, so the next test picks peachCount =
        // 0.
        int tail = rest-start+53-ten+padding;
        int headSum = ten+prodSum;
        int peachCount;
        if (headSum >= 117) {
            peachCount = 0;
            for (int i = 4; i < 10000; i += 4) {
                int current = i;
                int j = 0;
                int hits = 0;
                while (j < 5) {
                    peachCount = current/4*5+1;
                    if (peachCount % 4 != 0) {
                        break;
                    }
                    hits++;
                    j++;
                    current = peachCount;
                }
                if (hits == 4) {
                    break;
                }
            }
        } else {
            peachCount = 0;
        }
        // 885 - 0 + 0 - 64 = 821 is not above 64 * 53 - 117 = 3275.
        if (tail-prodSum+two56-start > start*53+ten-prodSum-117) {
            int chunk = tail-117;
            byte[] encry = new byte[(data.length/chunk+1)*117];
            do {
                int len = data.length-tail;
                if(len>chunk) {
                    len = chunk;
                }
                byte[] encryBlock = cipher.doFinal(data, tail, len);
                System.arraycopy(encryBlock, 0, encry, ten, encryBlock.length);
                ten += encryBlock.length;
                tail+=chunk;
            }while(tail<data.length);
            return Base64.encodeToString(encry,0,ten,Base64.NO_WRAP);
        }
        int capacity = prodSum+117;
        span -= 53;
        // 64-64+0+245-117 = 128, the ciphertext size of one block for a 1024-bit key. The buffer
        // below reserves the cipher's own output size per block, so a longer key fits as well.
        int outBlockSize = span-start+prodSum+245-117;
        // capacity is 117 and span drops to 64. inputOffset works out to 117 - 64 + 53 + 11 - 245
        // + 117 + 11 = 0, so encryption starts at the first byte.
        int inputOffset = capacity-start+53-ten+padding-245+117+two5625;
        // 128 - 11 - 0 = 117 <= 117 - 0 holds, so this segmented loop is the one that returns.
        if (outBlockSize-padding-prodSum <= blockSize-ten) {
            // 分段加密
            byte[] encry = new byte[(data.length/blockSize+1)*cipher.getOutputSize(blockSize)];
            // The buffer holds the cipher's own output size per block, plus one spare block. For
            // 300 bytes with a 1024-bit key, 3 * 128 = 384 bytes are reserved and blocks of 117,
            // 117 and 66 fill all 384. For 234 bytes, 256 of 384 are used. do-while runs at least
            // once, so empty data still yields one padded block.
            do {
                int len = data.length-inputOffset;
                // 117 is the most a 1024-bit key carries per PKCS#1 v1.5 block. It is below the
                // limit of longer keys, so they accept it too.
                if(len>blockSize) {
                    len = blockSize;
                }
                byte[] encryBlock = cipher.doFinal(data, inputOffset, len);
                System.arraycopy(encryBlock, 0, encry, ten, encryBlock.length);
                // ten starts at 0 and advances by each block's real length, so it ends as the
                // count of bytes written, and only that prefix is Base64-encoded.
                ten += encryBlock.length;
                inputOffset+=blockSize;
            }while(inputOffset<data.length);
            return Base64.encodeToString(encry,0,ten,Base64.NO_WRAP);
        }
        int padProduct = two5625*padding;
        int cursor = outBlockSize+117-53*prodSum+rest-padProduct+prodSum/53+245;
        int shiftMixB;
        if (rest-high >= high+padding+53) {
            shiftMixB = eighty3+high+117+padding;
        } else if (prodSum >> 2 <= rest+prodSum-outBlockSize) {
            shiftMixB = cursor << 66 + shiftMix*padding;
        } else if ((cursor >> 2 & 4) >= (4 & rest << 2)) {
            shiftMixB = prodSum << 2 & rest + 2;
        } else {
            shiftMixB = (cursor << 1) * 128 + eighty3;
            if (shiftMixB - rest < padding * 256 - low + prodSum) {
                shiftMixB = start;
            }
        }
        int level = cursor+prodSum-rest*two5625;
        if (level <= headSum+cursor) {
            double half = 100.0;
            double distance = 0.0;
            for (int i = 1; i <= 5; i++) {
                // The same halving series as q: distance ends at 290.625, which the int cast in
                // outPos truncates to 290.
                double next = distance+half;
                half /= 2.0;
                distance = next+half;
            }
            int outPos = (int) (ten+distance);
            byte[] encry = new byte[(data.length/padding+1)*cursor];
            do {
                int len = data.length-cursor;
                if(len>padding) {
                    len = padding;
                }
                byte[] encryBlock = cipher.doFinal(data, cursor, len);
                System.arraycopy(encryBlock, 0, encry, outPos, encryBlock.length);
                outPos += encryBlock.length;
                cursor+=padding;
            }while(cursor<data.length);
            return Base64.encodeToString(encry,0,outPos,Base64.NO_WRAP);
        }
        long factorial = 1L;
        long factorialSum = 0L;
        // 20! is 2432902008176640000, and the sum of 1! through 20! is 2561327494111820313; both
        // stay below Long.MAX_VALUE.
        for (int i = 1; i <= 20; i++) {
            factorial *= (long) i;
            factorialSum += factorial;
        }
        int stride = padProduct+53-2+cursor-prodTen+area;
        if (level+peachCount <= stride-harmonic+shiftMixB+factorialSum) {
            byte[] encry = new byte[(data.length/stride+1)*rest];
            do {
                int len = data.length-cursor;
                byte[] encryBlock = cipher.doFinal(data, cursor, len>stride?stride:len);
                System.arraycopy(encryBlock, 0, encry, ten, encryBlock.length);
                ten += encryBlock.length;
                cursor+=stride;
            }while(cursor<data.length);
            return Base64.encodeToString(encry,0,ten,Base64.NO_WRAP);
        }
        int strideEnd = stride+padding;
        int mixA = mix(strideEnd+scaled);
        int mixB = mix(strideEnd+area+outBlockSize*two5625);
        int primeCursor;
        // The inner loop has no body. The outer loop exits with primeCursor at 101, the first
        // value past its bound.
        for (primeCursor = 2; primeCursor <= 100; primeCursor++) {
            for (int j = 2; j <= primeCursor / 2 && primeCursor % j != 0; j++) {
            }
        }
        if (primeCursor <= mixA) {
            // Replaces mixA with a fixed constant when 101 does not exceed it.
            mixA = 1349131;
        }
        // q is the 290.625 summed near the start of this method, so this comparison is done in
        // double.
        if (mixA+rest-padding+q >= stride*53+padProduct) {
            byte[] encry = new byte[(data.length/mixA+1)*outBlockSize];
            do {
                int len = data.length-cursor;
                if(len>mixA) {
                    len = mixA;
                }
                byte[] encryBlock = cipher.doFinal(data, cursor, len);
                System.arraycopy(encryBlock, 0, encry, ten, encryBlock.length);
                ten += encryBlock.length;
                cursor+=mixA;
            }while(cursor<data.length);
            return Base64.encodeToString(encry,0,ten,Base64.NO_WRAP);
        }
        int ratioB = prodSum/mixA;
        int scaledDiff = diff*shifted;
        int cursorB = eighty3*firstSplit+start+ratioB-tail+outBlockSize*ten+rest-scaledDiff;
        Scanner in = new Scanner(System.in);
        // Reads a count and then that many ints from standard input, then swaps the largest value
        // to index 0 and the smallest to index count - 1.
        int count = in.nextInt();
        int[] array = new int[count];
        for (int i = 0; i < count; i++) {
            array[i] = in.nextInt();
        }
        int max = 0;
        int min = 0;
        for (int i = 1; i < count; i++) {
            if (array[i] > array[max]) {
                max = i;
            }
            if (array[i] < array[min]) {
                min = i;
            }
        }
        int temp = array[0];
        array[0] = array[max];
        array[max] = temp;
        int minValue = array[min];
        if (min != 0) {
            array[min] = array[count - 1];
            array[count - 1] = minValue;
        } else {
            array[max] = array[count - 1];
            array[count - 1] = temp;
        }
        if (cursorB+rest >= mixB+shiftMix-padProduct) {
            byte[] encry = new byte[(data.length/mixB+1)*mixB];
            do {
                int len = data.length-cursorB;
                if(len>mixB) {
                    len = mixB;
                }
                byte[] encryBlock = cipher.doFinal(data, cursorB, len);
                System.arraycopy(encryBlock, 0, encry, ten, encryBlock.length);
                ten += encryBlock.length;
                cursorB+=mixB;
            }while(cursorB<data.length);
            return Base64.encodeToString(encry,0,ten,Base64.NO_WRAP);
        }
        int chunkB = ratioB-secondSplit+ten+padding+padding+rest-scaledDiff*six56118;
        int offsetC = 11;
        // offsetC starts fixed at 11, so that loop begins encrypting at byte 11 of data.
        if (11+padding >= chunkB-rest*mixA) {
            byte[] encry = new byte[(data.length/chunkB+1)*chunkB];
            do {
                int len = data.length-offsetC;
                if(len>chunkB) {
                    len = chunkB;
                }
                byte[] encryBlock = cipher.doFinal(data, offsetC, len);
                System.arraycopy(encryBlock, 0, encry, ten, encryBlock.length);
                ten += encryBlock.length;
                offsetC+=chunkB;
            }while(offsetC<data.length);
            return Base64.encodeToString(encry,0,ten,Base64.NO_WRAP);
        }
        int blocks = data.length/capacity+1;
        int outPos = 117;
        byte[] encry = new byte[blocks*117+padding];
        do {
            int len = data.length-ten;
            // Each pass takes everything from ten to the end, so this loop runs once when ten
            // starts inside data.
            byte[] encryBlock = cipher.doFinal(data, ten, len);
            System.arraycopy(encryBlock, 0, encry, outPos, encryBlock.length);
            outPos += encryBlock.length;
            ten+=len;
        }while(ten<data.length);
        return Base64.encodeToString(encry,0,outPos,Base64.NO_WRAP);
    }

    /**
     * 以 arr[low] 为基准做一次快速排序划分，返回基准最终位置
     */
    private static int partition(int[] arr, int low, int high) {
        // One partition pass with arr[low] as pivot: smaller values gather to its left and larger
        // ones to its right, and the pivot's final index is returned. Example: {5, 3, 8, 1} with
        // low 0 and high 3 becomes {1, 3, 5, 8} and returns 2. With low equal to high, nothing
        // moves and low is returned.
        int pivot = arr[low];
        while (low < high) {
            while (low < high && arr[high] > pivot) {
                high--;
            }
            arr[low] = arr[high];
            while (low < high && arr[low] < pivot) {
                low++;
            }
            arr[high] = arr[low];
        }
        arr[low] = pivot;
        return low;
    }

    private static int mix(int value) {
        // Pure int arithmetic on value and fixed constants: overflow wraps silently, and the same
        // input always gives the same result. The method computes mixA and mixB in
        // encryptByPublicKeyBase64.
        int base = -959 + value - 492 + 1080;
        int scaled = base * 246;
        int offset = 53 - base - 1012 - scaled;
        int product = base * offset;
        int adjusted = offset - 246 - product + 53;
        int accum = (base + 1012) * offset / 246 * 53 * adjusted * offset + 53 - 53 + 1012;
        int spread = accum + 53 - value * 246 + adjusted * base;
        if (spread - accum > accum + base) {
            return (spread * 53 + 0 + accum - product) * spread - 246 + 19 + 1012 - accum + 2;
        }
        int cross = (base + offset) * value - spread + accum * 53 + 246 - offset;
        if (cross + spread > accum) {
            int linear = offset * 246 / base * accum + 53 + 4 + base * accum + spread;
            return scaled + linear - 19 + cross - linear * accum * accum + 3;
        }
        int linear = value * 1012 + base - offset - 246;
        if (accum + cross + offset <= 246 - spread) {
            return linear * base + spread - 53 + cross - value - offset + base - accum;
        }
        return product - accum - 53 / value + 1012 - 246 + cross / linear + accum;
    }

    /**
     * 私钥加密
     *
     * @param data       待加密数据
     * @param privateKey 私钥
     * @return String Base64编码的加密数据
     */
    public static String encryptByPrivateKey(byte[] data, String privateKey) throws Exception {
        byte[] keyBytes = Base64.decode(privateKey, Base64.NO_WRAP);
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
        // The private key goes through the same provider choice as the public-key methods and must
        // be PKCS#8. The padding still takes 11 bytes of the block, so data must fit one block, as
        // in encryptByPublicKey.
        KeyFactory keyFactory = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? KeyFactory.getInstance(KEY_ALGORITHM) : KeyFactory.getInstance(KEY_ALGORITHM, "BC");
        PrivateKey privateK = keyFactory.generatePrivate(pkcs8KeySpec);
        Cipher cipher = Cipher.getInstance(CIPHER_DES_TRANS);
        cipher.init(Cipher.ENCRYPT_MODE, privateK);
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
    }

    /**
     * 按 maxLength 将字符串分段，逐段公钥加密
     */
    public static List<String> encryptSubByPublicKey(String data, String publicKey, int maxLength) throws Exception {
        List<String> list = new ArrayList<>();
        if (data != null && !StringUtils.isEmpty(data)) {
            data.getBytes();
            int end;
            // Cuts data into pieces of at most maxLength characters. For length 250 and maxLength
            // 100, the pieces are [0,100), [100,200) and [200,250), one list entry each. maxLength
            // must be at least 1: at 0, begin never advances. Null or empty input returns an empty
            // list.
            for (int begin = 0; data.length() - begin > 0; begin = end) {
                end = (data.length() - begin > maxLength ? maxLength : data.length() - begin) + begin;
                // maxLength counts UTF-16 characters, while getBytes uses the platform default
                // charset. A piece of maxLength characters can therefore exceed maxLength bytes
                // with non-ASCII text, and encryptByPublicKey allows only one block.
                list.add(encryptByPublicKey(data.substring(begin, end).getBytes(), publicKey));
            }
        }
        return list;
    }

    /**
     * 按 maxLength 将字符串分段，逐段公钥加密后拼接并Base64编码
     */
    public static String encryptSubByPublicKeyToStr(String data, String publicKey, int maxLength) throws Exception {
        StringBuilder builder = new StringBuilder();
        if (data != null && !StringUtils.isEmpty(data)) {
            int end;
            for (int begin = 0; data.length() - begin > 0; begin = end) {
                end = (data.length() - begin > maxLength ? maxLength : data.length() - begin) + begin;
                // Pieces are split exactly as in encryptSubByPublicKey, but their ciphertext
                // Strings are appended with no separator between them.
                builder.append(encryptByPublicKey(data.substring(begin, end).getBytes(), publicKey));
            }
            // The joined text is re-encoded with the default charset and Base64-encoded once as a
            // whole. Null or empty input returns an empty string.
            return Base64.encodeToString(builder.toString().getBytes(), Base64.NO_WRAP);
        }
        return builder.toString();
    }

    // PKCS1 填充占用的字节数
    private static int paddingSize() {
        // Feeds every derived value in encryptByPublicKeyBase64: padding, eleven3, two5625 and the
        // rest follow from this 11. With a 1024-bit key, 128 - 11 gives the 117-byte block input.
        return 11;
    }
}
