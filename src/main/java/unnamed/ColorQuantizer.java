package unnamed;

/**
 * Neural-net colour quantizer: learns a 256-entry colour map from sampled pixel bytes.
 */
class ColorQuantizer {

    protected int sampleFactor; /* Sampling factor */

    protected byte[] pixels;
    protected int pixelLength;
    protected int[][] network; /* The network itself - [netSize][netChannels] */

    protected int[] netIndex = new int[256];    // for network lookup
    protected int[] bias = new int[256];        // bias and freq arrays for learning
    protected int[] freq = new int[256];
    protected int[] radPower = new int[32];        // radpower for precomputation
    protected int alphaFactor; // alpha decrease factor, set in learn()

    /**
     * pixels: sampled colour bytes, pixelLength: number of bytes, sampleFactor: sampling factor
     */
    public ColorQuantizer(byte[] pixels, int pixelLength, int sampleFactor) {

        this.pixels = pixels;
        this.pixelLength = pixelLength;
        this.sampleFactor = sampleFactor;

        /* Initialize network in range (0,0,0) to (255,255,255), biased by 4 bits */

        network = new int[256][];
        for (int i = 0; i < 256; i++) {
            network[i] = new int[4];
            int[] p = network[i];
            p[0] = p[1] = p[2] = (i << 12) / 256;
            freq[i] = 256; // 1/256
            bias[i] = 0;
        }

    }

    public byte[] buildColorMap() {
        byte[] map = new byte[3 * 256];
        int[] index = new int[256];
        for (int i = 0; i < 256; i++) {
            index[network[i][3]] = i;
        }
        int k = 0;
        for (int i = 0; i < 256; i++) {
            int j = index[i];
            map[k++] = (byte) (network[j][0]);
            map[k++] = (byte) (network[j][1]);
            map[k++] = (byte) (network[j][2]);
        }
        return map;
    }
    /**
     * Insertion sort of network and building of netIndex[0..255]
     * (to do after unbias)
     */
    public void buildIndex() {
        int j;
        int smallPos;   // position of the smallest green value on this pass
        int small;      // smallest green value seen on this pass
        int previousCol = 0;
        int startPos = 0;

        for (int i = 0; i < 256; i++) {


            int[] p = network[i];
            smallPos = i;
            small = p[1];                                   // index on g

            // find smallest in i..255
            for (j = i + 1; j < 256; j++) {
                int[] q = network[j];
                if (q[1] < small) {
                    smallPos = j;
                    small = q[1];                   // index on g
                }
            }
            int[] q = network[smallPos];

            // swap p (i) and q (smallpos) entries
            if (i != smallPos) {
                j = q[0];
                q[0] = p[0];
                p[0] = j;
                j = q[1];
                q[1] = p[1];
                p[1] = j;
                j = q[2];
                q[2] = p[2];
                p[2] = j;
                j = q[3];
                q[3] = p[3];
                p[3] = j;
            }

            // smallval entry is now in position i
            if (small != previousCol) {
                netIndex[previousCol] = (startPos + i) >> 1;
                for (j = previousCol + 1; j < small; j++) {
                    netIndex[j] = i;
                }
                previousCol = small;
                startPos = i;
            }
        }
        netIndex[previousCol] = (startPos + 255) >> 1;
        for (j = previousCol + 1; j < 256; j++) {
            netIndex[j] = 255;
        }
    }




    /* Main Learning Loop
   ------------------ */

    public void learn() {

        if (pixelLength < minPicture) {
            sampleFactor = 1;
        }
        alphaFactor = 30 + ((sampleFactor - 1) / 3);

        int step;
        byte[] p = pixels;
        int lengthCount = pixelLength;
        int samplepixels = pixelLength / (3 * sampleFactor);

        int delta = samplepixels / 100;
        int initialAlpha = 1 << 10;
        int alpha = initialAlpha;

        int radius = 32;
        for (int i = 0; i < radius; i++) {
            radPower[i] = alpha * (((radius * radius - i * i) * radBias) / (radius * radius));
        }

        int stepByCyclesPix = 2048; // radius, biased by initRadBiasShift bits
        // Stride through the pixels by 3 * a prime that does not divide the length
        if (lengthCount < minPicture) {
            step = 3;
        } else if ((lengthCount % prime1) != 0) {
            step = 3 * prime1;
        } else {
            if ((lengthCount % prime2) != 0) {
                step = 3 * prime2;
            } else {
                if ((lengthCount % prime3) != 0) {
                    step = 3 * prime3;
                } else {
                    step = 3 * prime4;
                }
            }
        }

        int pix = 0;
        int i = 0;
        while (i < samplepixels) {
            int R = (p[pix + 0] & 0xff) << 4;
            int G = (p[pix + 1] & 0xff) << 4;
            int B = (p[pix + 2] & 0xff) << 4;
            int j = contest(R, G, B);


            alterSingle(alpha, j, R, G, B);
            if (radius != 0) {
                alterNeighbours(radius, j, R, G, B);    // alter neighbours
            }

            pix += step;
            if (pix >= lengthCount) {
                pix -= lengthCount;
            }

            i++;
            if (delta == 0) {
                delta = 1;
            }
            if (i % delta == 0) {
                alpha -= alpha / alphaFactor;
                stepByCyclesPix -= stepByCyclesPix / 30;
                radius = stepByCyclesPix >> initRadBiasShift;
                if (radius <= 1) {
                    radius = 0;
                }
                for (j = 0; j < radius; j++) {
                    radPower[j] = alpha * (((radius * radius - j * j) * radBias) / (radius * radius));
                }
            }
        }

    }

    /**
     * Searches the network for the colour (r, g, b), starting at netIndex[g] and working outwards,
     * and returns the colour index of the closest entry.
     */
    public int colorIndexOf(int r, int g, int b) {
        int i, j, dist, a, bestd;

        bestd = 1000;// biggest possible dist is 256*3
        int index;
        index = j = netIndex[g];                    // index on g
        i = index - 1;                          // start at netIndex[g] and work outwards
        int bestpos = -1;

        while ((i >= 0) || (j < 256)) {
            if (j < 256) {
                int[] p = network[j];
                dist = p[1] - g;                // inx key
                if (dist >= bestd)
                    j = 256;  // stop iter
                else {
                    j++;
                    if (dist < 0) dist = -dist;
                    a = p[0] - r;
                    if (a < 0) a = -a;
                    dist += a;
                    if (dist < bestd) {
                        a = p[2] - b;
                        if (a < 0) a = -a;
                        dist += a;
                        if (dist < bestd) {
                            bestd = dist;
                            bestpos = p[3];
                        }
                    }
                }
            }
            if (i >= 0) {
                int[] p = network[i];
                dist = g - p[1]; // inx key - reverse dif
                if (dist >= bestd)
                    i = -1; // stop iter
                else {
                    i--;
                    if (dist < 0) dist = -dist;
                    a = p[0] - r;
                    if (a < 0) a = -a;
                    dist += a;
                    if (dist < bestd) {
                        a = p[2] - b;
                        if (a < 0) a = -a;
                        dist += a;
                        if (dist < bestd) {
                            bestd = dist;
                            bestpos = p[3];
                        }
                    }
                }
            }
        }
        return (bestpos);
    }

    public byte[] process() {
        learn();
        unbiasNetwork();
        buildIndex();
        return buildColorMap();
    }

    /* Unbias network to give byte values 0..255 and record position i
    - do after learn, before build index
   --------------------------------------------------------------------------------- */

    public void unbiasNetwork() {
        for (int i = 0; i < 256; i++) {
            network[i][0] >>= 4;
            network[i][1] >>= 4;
            network[i][2] >>= 4;
            network[i][3] = i;                         // record color no
        }
    }

    /**
     * Move adjacent neurons by precomputed alpha*(1-((i-j)^2/[r]^2)) in radPower[|i-j|]
     */
    protected void alterNeighbours(int radius, int i, int r, int g, int b) {

        int lo = i - radius;
        if (lo < -1) lo = -1;
        int hi = i + radius;
        if (hi > 256) hi = 256;

        int j = i + 1;
        int k = i - 1;
        int m = 1;

        while ((j < hi) || (k > lo)) {
            int[] p;
            int a = radPower[m++];
            if (j < hi) {
                p = network[j++];
                try {
                    p[0] -= (a * (p[0] - r)) / alphaRadBias;
                    p[1] -= (a * (p[1] - g)) / alphaRadBias;
                    p[2] -= (a * (p[2] - b)) / alphaRadBias;
                } catch (Exception ignore) {
                }
            }
            if (k > lo) {
                p = network[k--];
                try {
                    p[0] -= (a * (p[0] - r)) / alphaRadBias;
                    p[1] -= (a * (p[1] - g)) / alphaRadBias;
                    p[2] -= (a * (p[2] - b)) / alphaRadBias;
                } catch (Exception ignore) {
                }
            }
        }
    }

    /* Move neuron i towards biased (b,g,r) by factor alpha ---------------------------------------------------- */

    protected void alterSingle(int alpha, int i, int b, int g, int r) {

        /* alter hit neuron */
        int[] n = network[i]; // alter hit neuron
        n[0] -= (alpha * (n[0] - b)) / 1024;
        n[1] -= (alpha * (n[1] - g)) / 1024;
        n[2] -= (alpha * (n[2] - r)) / 1024;
    }

    /**
     * Search for biased BGR values: finds the closest neuron (min dist) and updates freq, finds the
     * best neuron (min dist-bias) and returns its position. For frequently chosen neurons freq[i]
     * is high and bias[i] is negative.
     */
    protected int contest(int b, int g, int r) {

        int bestd = 0x7fffffff;//十进制为2147483647
        int bestbiasd = bestd;
        int bestpos = -1;
        int bestbiaspos = bestpos;
        int i;


        for (i = 0; i < 256; i++) {//net position 256
            int[] color = network[i];
            int dist = color[0] - b;
            if (dist < 0) {
                dist = -dist;//取反
            }
            int a = color[1] - g;
            if (a < 0) {
                a = -a;
            }
            dist += a;
            a = color[2] - r;
            if (a < 0) {
                a = -a;
            }
            dist += a;
            if (dist < bestd) {
                bestd = dist;
                bestpos = i;
            }
            int biasdist = dist - ((bias[i]) >> 12);
            if (biasdist < bestbiasd) {
                bestbiasd = biasdist;
                bestbiaspos = i;
            }
            int betafreq = (freq[i] >> 10);
            freq[i] -= betafreq;
            bias[i] += (betafreq << gammaShift);
        }

        freq[bestpos] += 64;
        bias[bestpos] -= 65536;
        return (bestbiaspos);
    }


    protected static final int radBiasShift = 8;
    protected static final int radBias = 1 << radBiasShift;// radBias = 256
    protected static final int alphaRadBiasShift = 18;
    protected static final int alphaRadBias = 1 << alphaRadBiasShift;

    // below this many bytes every pixel is sampled
    private static final int minPicture = 1509;


    private static final int prime1 = 499;
    private static final int prime2 = 491;
    private static final int prime3 = 487;
    private static final int prime4 = 503;


    protected static final int initRadBiasShift = 6;

    protected static final int gammaShift = 10;/* gamma = 1024 */

}
