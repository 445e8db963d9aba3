package app.wallet;

import android.content.Context;

import com.dev.pomo.R;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.FunctionReturnDecoder;
import org.web3j.abi.TypeReference;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.CipherException;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.crypto.Wallet;
import org.web3j.crypto.WalletFile;
import org.web3j.crypto.WalletUtils;
import org.web3j.protocol.ObjectMapperFactory;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.DefaultBlockParameterName;
import org.web3j.protocol.core.Response;
import org.web3j.protocol.core.methods.request.Transaction;
import org.web3j.protocol.core.methods.response.EthCall;
import org.web3j.protocol.core.methods.response.EthSendTransaction;
import org.web3j.protocol.core.methods.response.TransactionReceipt;
import org.web3j.protocol.http.HttpService;
import org.web3j.tx.RawTransactionManager;
import org.web3j.utils.Convert;
import org.web3j.utils.Numeric;

/**
 * The app's BNB Smart Chain client (web3j over JSON-RPC): keystores kept in the app's files
 * folder, BNB and POMO token balances, the gas price, BNB transfers signed on the device and POMO
 * transfers from the project wallet.
 * The node and the token contract are settings (string resources bsc_node_url and
 * token_contract_address).
 */
public final class BscClient {
    /** BNB Smart Chain mainnet. */
    public static final long CHAIN_ID = 56;
    /**
     * 21,000 is the fixed gas of a plain value transfer with no data. sendBnb and the withdraw fee
     * check both use it.
     */
    public static final BigInteger TRANSFER_GAS_LIMIT = BigInteger.valueOf(21_000);
    /**
     * Token amounts have 18 decimals: 1.5 POMO is 1.5 × 10^18 = 1500000000000000000 units.
     */
    public static final int TOKEN_DECIMALS = 18;

    public final Web3j web3j;
    public final File walletDir;
    public final String tokenContract;

    public BscClient(Context context) {
        // Every request goes to this one node. Each send() is synchronous and blocks the calling
        // thread.
        this.web3j = Web3j.build(new HttpService(context.getString(R.string.bsc_node_url)));
        // The folder holds one keystore file per address, named by keystoreFile.
        this.walletDir = new File(context.getFilesDir(), "wallets");
        this.tokenContract = context.getString(R.string.token_contract_address);
    }

    /** Makes a new key, stores it encrypted with the password, and returns the key and address. */
    public WalletInfo createWallet(String password) throws CipherException, IOException {
        // newPrivateKey keeps the key in 1..n−1, the range that is valid on secp256k1.
        ECKeyPair keyPair = ECKeyPair.create(newPrivateKey());
        // createLight uses lighter scrypt parameters, so encrypting and decrypting are faster on a
        // phone.
        WalletFile walletFile = Wallet.createLight(password, keyPair);
        String address = Numeric.prependHexPrefix(walletFile.getAddress());
        save(address, ObjectMapperFactory.getObjectMapper().writeValueAsString(walletFile));
        // The key is returned as 64 hex digits after 0x, zero-padded so that a key with leading
        // zero bytes keeps its full length.
        return new WalletInfo(Numeric.toHexStringWithPrefixZeroPadded(keyPair.getPrivateKey(), 64), address);
    }

    /**
     * Imports a keystore (JSON): decrypting it checks the password (web3j fails with
     * "Invalid password provided"); then it is stored and its address returned.
     */
    public String importWallet(String keystoreJson, String password) throws CipherException, IOException {
        // JSON that is not a keystore fails here, before any password check.
        WalletFile walletFile = ObjectMapperFactory.getObjectMapper().readValue(keystoreJson, WalletFile.class);
        ECKeyPair keyPair = Wallet.decrypt(password, walletFile);
        // The address is derived from the decrypted key, not taken from the file, so it always
        // matches the key.
        String address = Numeric.prependHexPrefix(Keys.getAddress(keyPair));
        // The given JSON is stored as is, with its own encryption parameters.
        save(address, keystoreJson);
        return address;
    }

    /** The stored keystore JSON of an address. */
    public String readKeystore(String address) throws IOException {
        return FileUtils.readFileToString(keystoreFile(address), StandardCharsets.UTF_8);
    }

    public Credentials loadCredentials(String address, String password) throws CipherException, IOException {
        File file = keystoreFile(address);
        // This is checked first so that a missing wallet fails with a message naming the address.
        if (!file.exists()) throw new IOException("No wallet stored for " + address);
        return WalletUtils.loadCredentials(password, file);
    }

    public BigInteger getGasPrice() throws IOException {
        return check(web3j.ethGasPrice().send()).getGasPrice();
    }

    /** BNB balance of an address, in BNB. */
    public BigDecimal getBnbBalance(String address) throws IOException {
        // The balance is read at the latest block; pending transactions are not counted.
        BigInteger wei = check(web3j.ethGetBalance(address, DefaultBlockParameterName.LATEST).send()).getBalance();
        // Wei to BNB: 1 BNB = 10^18 wei, e.g. 2500000000000000 wei = 0.0025 BNB.
        return Convert.fromWei(new BigDecimal(wei), Convert.Unit.ETHER);
    }

    /** POMO (BEP-20) balance of an address, in tokens: balanceOf(address) on the token contract. */
    public BigDecimal getTokenBalance(String address) throws IOException {
        Function balanceOf = new Function("balanceOf",
                Collections.singletonList(new Address(address)),
                Collections.singletonList(new TypeReference<Uint256>() { }));
        // This is a read-only call with the address itself as sender; nothing is signed or paid.
        EthCall call = check(web3j.ethCall(
                Transaction.createEthCallTransaction(address, tokenContract, FunctionEncoder.encode(balanceOf)),
                DefaultBlockParameterName.LATEST).send());
        List<Type> values = FunctionReturnDecoder.decode(call.getValue(), balanceOf.getOutputParameters());
        // An empty return value decodes to no values and is read as 0 instead of failing.
        BigInteger units = values.isEmpty() ? BigInteger.ZERO : (BigInteger) values.get(0).getValue();
        // Units to tokens: 2500000000000000000 units = 2.5 POMO.
        return new BigDecimal(units).movePointLeft(TOKEN_DECIMALS);
    }

    /** Signs a BNB transfer with the stored wallet and sends it; returns the transaction hash. */
    public String sendBnb(String fromAddress, String password, String toAddress, BigDecimal amountBnb,
                          BigInteger gasPriceWei) throws CipherException, IOException {
        Credentials credentials = loadCredentials(fromAddress, password);
        // The chain id is signed into the transaction, so the transaction is valid only on chain
        // 56.
        RawTransactionManager manager = new RawTransactionManager(web3j, credentials, CHAIN_ID);
        // toBigInteger drops any fraction of a wei.
        BigInteger value = Convert.toWei(amountBnb, Convert.Unit.ETHER).toBigInteger();
        // The data is empty, so this is a plain transfer, and TRANSFER_GAS_LIMIT covers it.
        EthSendTransaction sent = check(manager.sendTransaction(gasPriceWei, TRANSFER_GAS_LIMIT, toAddress, "", value));
        return sent.getTransactionHash();
    }

    /**
     * Sends POMO from a wallet that the node manages (the project wallet: eth_sendTransaction, the
     * node signs) with transfer(to, amount) on the token contract; returns the transaction hash of a
     * transfer that went through.
     */
    public String sendToken(String fromAddress, String toAddress, BigDecimal amountTokens, BigInteger gasPriceWei,
                            BigInteger gasLimit) throws IOException {
        Function transfer = new Function("transfer",
                Arrays.asList(new Address(toAddress), new Uint256(amountTokens.movePointRight(TOKEN_DECIMALS).toBigInteger())),
                Collections.emptyList());
        // PENDING counts the sender's unconfirmed transactions too, so a transfer sent right after
        // another one gets the next nonce.
        BigInteger nonce = check(web3j.ethGetTransactionCount(fromAddress, DefaultBlockParameterName.PENDING).send())
                .getTransactionCount();
        String hash = check(web3j.ethSendTransaction(Transaction.createFunctionCallTransaction(fromAddress, nonce,
                gasPriceWei, gasLimit, tokenContract, FunctionEncoder.encode(transfer))).send()).getTransactionHash();
        // The receipt is asked for at once. A transaction not yet mined has none, and its hash is
        // returned as sent; only a mined transfer with a failed status throws.
        TransactionReceipt receipt = check(web3j.ethGetTransactionReceipt(hash).send()).getTransactionReceipt().orElse(null);
        if (receipt != null && !receipt.isStatusOK()) throw new IOException("Token transfer failed: " + hash);
        return hash;
    }

    private File keystoreFile(String address) {
        // The file name is the address without 0x, lowercased, so checksummed and plain forms map
        // to the same file.
        return new File(walletDir, Numeric.cleanHexPrefix(address).toLowerCase(Locale.ROOT) + ".json");
    }

    private void save(String address, String json) throws IOException {
        // This creates the wallets folder when needed and overwrites any file already stored for
        // the address.
        FileUtils.writeStringToFile(keystoreFile(address), json, StandardCharsets.UTF_8);
    }

    private static BigInteger newPrivateKey() {
        SecureRandom random = new SecureRandom();
        BigInteger order = Sign.CURVE_PARAMS.getN();
        byte[] bytes = new byte[32];
        BigInteger key;
        do {
            random.nextBytes(bytes);
            // This turns the 32 random bytes into an unsigned 256-bit value.
            key = new BigInteger(1, bytes);
        } while (key.signum() == 0 || key.compareTo(order) >= 0);
        // The random bytes are cleared once the key is built.
        Arrays.fill(bytes, (byte) 0);
        return key;
    }

    private static <T extends Response<?>> T check(T response) throws IOException {
        // A JSON-RPC error becomes an IOException carrying the node's message, so node errors
        // surface as one exception type.
        if (response.hasError()) throw new IOException(response.getError().getMessage());
        return response;
    }
}
